/*
 * One RecyclerView adapter serves four lists, and the constructor chooses which. Each variant
 * passes its own row layout and view model to BaseListAdapter and records viewType: redeem rows,
 * more-menu rows, app rows and the editable input list. The short constructors delegate to
 * six-argument ones with a null refresh controller, empty-message view or listener. Only the
 * input-list variant (viewType 0) makes each row's ibAction view clickable and installs a
 * child-click handler that removes the row and calls onItemsChanged. The add-item listeners read
 * items directly from this adapter.
 */
package com.code.app.view.main.listinput;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.downloadlist.AdViewHolder;
import app.downloadlist.BaseListAdapter;

import com.code.app.view.base.BaseActivity;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.main.reward.RewardProfileViewModel;
import com.code.app.view.more.MoreMenuViewModel;
import com.code.app.view.more.apps.MoreAppListViewModel;
import com.code.app.view.more.settings.SettingsActivity;
import com.videodownloader.imgurvideodownloader.R;

import liststate.MessageHolder;
import liststate.RefreshController;

import ya.d_2;

public final class ListInputAdapter extends BaseListAdapter {
    // Layout variant: 0 input list, 1 redeem, 2 more menu, 3 app list
    public int viewType;

    /** Called after a row of the input list was removed (the owner saves the list then). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onItemsChanged;

    /**
     * Reward-profile variant: row layout list_item_redeem, viewType 1.
     */
    public ListInputAdapter(RecyclerView recyclerView, RewardProfileViewModel rewardProfileViewModel, LifecycleOwner lifecycleOwner, RefreshController refreshController0, EmptyMessageView emptyMessageView0, MessageHolder listener0) {
        super(recyclerView, R.layout.list_item_redeem, rewardProfileViewModel, lifecycleOwner, refreshController0, emptyMessageView0, listener0);
        viewType = 1;
        d_2.n(rewardProfileViewModel, "viewModel");
        d_2.n(lifecycleOwner, "lifecycleOwner");
    }

    @Override
    public final AdViewHolder createViewHolder(View view0) {
        // Both branches call newViewHolder, so the per-type difference lives there.
        switch(this.viewType) {
            case 0:
                return newViewHolder(view0);
            default:
                return newViewHolder(view0);
        }
    }

    @Override
    public final AdViewHolder newViewHolder(View view0) {
        // Type 0 registers ibAction as a clickable child so taps on it reach
        // itemChildClickListener. Every other type uses the base holder unchanged.
        switch(this.viewType) {
            case 0: {
                AdViewHolder adViewHolder0 = super.newViewHolder(view0);
                adViewHolder0.addClickableView(R.id.ibAction);
                return adViewHolder0;
            }
            default: {
                return super.newViewHolder(view0);
            }
        }
    }

    /**
     * More-menu variant: row layout list_item_more, viewType 2.
     */
    public ListInputAdapter(RecyclerView recyclerView, MoreMenuViewModel moreMenuViewModel, LifecycleOwner lifecycleOwner, RefreshController refreshController0, EmptyMessageView emptyMessageView0, MessageHolder listener0) {
        super(recyclerView, R.layout.list_item_more, moreMenuViewModel, lifecycleOwner, refreshController0, emptyMessageView0, listener0);
        viewType = 2;
        d_2.n(lifecycleOwner, "lifecycleOwner");
    }

    /**
     * Delegates with no refresh controller, empty-message view or listener. The assignment
     * afterward repeats the value the delegate already set.
     */
    public ListInputAdapter(RecyclerView recyclerView, RewardProfileViewModel rewardProfileViewModel, LifecycleOwner lifecycleOwner) {
        this(recyclerView, rewardProfileViewModel, lifecycleOwner, null, null, null);
        this.viewType = 1;
    }

    public ListInputAdapter(RecyclerView recyclerView, MoreMenuViewModel moreMenuViewModel, LifecycleOwner lifecycleOwner) {
        this(recyclerView, moreMenuViewModel, lifecycleOwner, null, null, null);
        this.viewType = 2;
    }

    public ListInputAdapter(RecyclerView recyclerView, MoreAppListViewModel moreAppListViewModel, BaseActivity baseActivity) {
        this(recyclerView, moreAppListViewModel, baseActivity, null, null, null);
        this.viewType = 3;
    }

    /**
     * Settings-page input list: only the empty-message view is passed through, while the refresh
     * controller and listener stay null.
     */
    public ListInputAdapter(RecyclerView recyclerView, ListInputViewModel listInputViewModel, SettingsActivity.SettingsFragment settingsFragment, EmptyMessageView emptyMessageView) {
        this(recyclerView, listInputViewModel, settingsFragment, null, emptyMessageView, null);
        this.viewType = 0;
    }

    /**
     * App-list variant: row layout list_item_app, viewType 3, with the caller's activity as
     * lifecycle owner.
     */
    public ListInputAdapter(RecyclerView recyclerView, MoreAppListViewModel moreAppListViewModel, BaseActivity activity0, RefreshController refreshController0, EmptyMessageView emptyMessageView0, MessageHolder listener0) {
        super(recyclerView, R.layout.list_item_app, moreAppListViewModel, activity0, refreshController0, emptyMessageView0, listener0);
        viewType = 3;
    }

    /**
     * Input-list variant: row layout list_item_input_list_item, viewType 0. It is the only
     * constructor that sets itemChildClickListener.
     */
    public ListInputAdapter(RecyclerView recyclerView, ListInputViewModel listInputViewModel, SettingsActivity.SettingsFragment settingsFragment0, RefreshController refreshController0, EmptyMessageView emptyMessageView0, MessageHolder listener0) {
        super(recyclerView, R.layout.list_item_input_list_item, listInputViewModel, settingsFragment0, refreshController0, emptyMessageView0, listener0);
        viewType = 0;
        // The row's ibAction button removes the row.
        itemChildClickListener = (adapter, view, position) -> {
            // The bound check ignores a stale position at or past the list size. For example, a
            // tap reported at position 3 on a two-item list does nothing.
            if (view.getId() == R.id.ibAction && position < items.size()) {
                items.remove(position);
                // A single-item notification lets only that row animate out while later rows shift
                // up by one, instead of rebinding the whole list.
                notifyItemRemoved(position);
                // The callback is optional; left null, a removal changes what is shown but runs no
                // follow-up.
                if (onItemsChanged != null) {
                    onItemsChanged.invoke();
                }
            }
        };
    }
}
