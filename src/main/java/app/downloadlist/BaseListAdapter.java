/*
 * Base adapter for paged lists that ties a BaseListViewModel's six LiveData streams to a
 * RecyclerView, an optional refresh control, an empty view and a message holder. The constructor
 * registers observers that append or replace items, toggle loading and drive the load-more footer.
 * Load-more and pull-to-refresh are routed back to the view model's fetch and reload. Each bound
 * row may carry an ad slot, which is shown only when the AdController allows it for that position;
 * the item is then pushed into the row's binding.
 */
package app.downloadlist;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatera.lib.AdSettings;
import com.quatera.lib.view.AdContainer;
import com.quatera.lib.view.AdController;
import com.code.app.view.custom.EmptyMessageView;
import com.code.app.view.custom.RefreshLayout;

import listadapter.BaseViewHolder;
import listadapter.DownloadAdapter;
import liststate.EmptyView;
import liststate.MessageHolder;
import liststate.RefreshController;

public abstract class BaseListAdapter extends DownloadAdapter {

    /**
     * While this stays null, bindItem hides every row's ad slot.
     */
    public AdController adController;

    public final EmptyView emptyView;

    public final MessageHolder messageHolder;
    /**
     * Last value given to setLoadMoreShown; the reset handler reapplies it so the footer keeps its
     * state across a full reload.
     */
    public boolean loadMoreEnabled = true;

    public final RefreshController refreshLayout;

    public BaseListAdapter(RecyclerView recyclerView, int layoutResId, BaseListViewModel viewModel, LifecycleOwner lifecycleOwner, RefreshController refreshController, EmptyView emptyView, MessageHolder messageHolder) {
        super(layoutResId);
        this.refreshLayout = refreshController;
        this.emptyView = emptyView;
        this.messageHolder = messageHolder;
        // Observers are registered before setAdapter, so data the view model already holds arrives
        // once the owner is active. The third argument picks the handler inside each shared
        // observer class.
        viewModel.getData().observe(lifecycleOwner, new ListStateObserver(this, viewModel, 0));
        viewModel.getReset().observe(lifecycleOwner, new ListStateObserver(this, viewModel, 1));
        viewModel.getLoading().observe(lifecycleOwner, new LoadingObserver(this, 0));
        viewModel.getMessage().observe(lifecycleOwner, new ListStateObserver(this, viewModel, 2));
        viewModel.getLoadMoreEnd().observe(lifecycleOwner, new LoadMoreEndObserver(this, viewModel, recyclerView));
        viewModel.getLoadMoreCompleted().observe(lifecycleOwner, new LoadingObserver(this, 1));
        setOnLoadMoreListener(new ListActionListener(viewModel, 0), recyclerView);
        if (refreshController != null) {
            refreshController.setRefreshListener(new ListActionListener(viewModel, 1));
        }
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(this);
    }

    @Override
    public void bindViewHolder(BaseViewHolder baseViewHolder, Object item) {
        bindItem((AdViewHolder) baseViewHolder, item);
    }

    @Override
    public AdViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    public void bindItem(AdViewHolder holder, Object item) {
        AdController adController = this.adController;
        if (adController != null) {
            int i = -1;
            int adapterPosition = holder != null ? holder.getAdapterPosition() : -1;
            if (holder != null) {
                i = holder.getItemViewType();
            }
            AdContainer adContainer = holder != null ? holder.adContainer : null;
            // The slot is hidden when there is no container, when the controller is disabled or
            // when its policy refuses, so a recycled row never keeps a stale ad.
            if (adContainer == null || !adController.enabled || !adController.adPolicy.canShow(true)) {
                if (adContainer != null) {
                    adContainer.setAdVisible(false);
                }
            } else {
                AdSettings adSettings = adController.settings;
                boolean expanded = adSettings.expanded;
                // Offset and interval are copied from the settings only when the expanded flag
                // changes, which keeps the controller's placement in step with the current
                // settings.
                if (expanded != adController.expanded) {
                    adController.offset = adSettings.offset;
                    adController.interval = adSettings.interval;
                    adController.expanded = expanded;
                }
                adContainer.expanded = adController.expanded;
                // positionFilter gets the adapter position and the view type, both -1 for a null
                // holder, and decides whether this row hosts an ad; a failed loader bind also
                // hides the slot.
                if (adController.positionFilter.invoke(Integer.valueOf(adapterPosition), Integer.valueOf(i))) {
                    if (!adController.adLoader.bind(adContainer)) {
                        adContainer.setAdVisible(false);
                    }
                } else {
                    adContainer.setAdVisible(false);
                }
            }
        } else if (holder != null) {
            AdContainer adContainer2 = holder.adContainer;
            if (adContainer2 != null) {
                adContainer2.setAdVisible(false);
            }
        }
        if (holder != null) {
            ViewDataBinding binding = holder.binding;
            if (binding != null) {
                // Variable id 1 receives the item, and executePendingBindings below applies it at
                // once so the row is correct before it is drawn.
                binding.setVariable(1, item);
            }
        }
        if (holder != null) {
            ViewDataBinding binding2 = holder.binding;
            if (binding2 != null) {
                binding2.executePendingBindings();
            }
        }
    }

    public AdViewHolder newViewHolder(View view) {
        return new AdViewHolder(view);
    }

    /**
     * Runs after each data or reset update. The empty view becomes visible (0) only when there are
     * no items and gone (8) otherwise. Refreshing stops, and a present footer is reset to status 1
     * with the next load allowed again.
     */
    public final void onLoadComplete() {
        EmptyView emptyView = this.emptyView;
        if (emptyView != null) {
            int itemCount = getItemCount();
            ((EmptyMessageView) emptyView).setVisibility(itemCount == 0 ? 0 : 8);
        }
        RefreshController refreshController = this.refreshLayout;
        if (refreshController != null) {
            ((RefreshLayout) refreshController).setRefreshing(false);
        }
        if (getLoadMoreViewCount() != 0) {
            this.loading = false;
            this.nextLoadEnabled = true;
            this.loadMoreView.status = 1;
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /**
     * The footer count is read before and after changing loadMoreAllowed so that only a real
     * change is notified: going from 1 to 0 removes the footer row, and going from 0 to 1 sets
     * status 1 and inserts it.
     */
    public final void setLoadMoreShown(boolean enabled) {
        int oldCount = getLoadMoreViewCount();
        this.loadMoreAllowed = enabled;
        int newCount = getLoadMoreViewCount();
        if (oldCount == 1) {
            if (newCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newCount == 1) {
            this.loadMoreView.status = 1;
            notifyItemInserted(getLoadMoreViewPosition());
        }
        this.loadMoreEnabled = enabled;
    }
}
