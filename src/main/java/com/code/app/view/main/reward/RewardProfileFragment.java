/*
 * Shows the reward profile screen: a toolbar, a list fed by RewardProfileViewModel and an action
 * button, all tied to the Reward of an injected RewardManager provider. createContentView inflates
 * the layout and stores layoutBinding, which initState then needs to wire the toolbar, list and
 * button. setupViews observes the manager's rewardState with a LambdaObserver around
 * RewardRefreshCallback. setupListeners pushes the current Reward into the base binding and
 * reloads the list.
 */
package com.code.app.view.main.reward;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.base.BaseDataBindingFragment;
import com.code.app.view.main.listinput.ListInputAdapter;
import com.videodownloader.imgurvideodownloader.R;

import databinding.RewardProfileBinding;
import kotlin.LazyKt;
import inject.Provider;
import kotlin.Lazy;
import runtime.NullChecks;
import liststate.RefreshController;

public final class RewardProfileFragment extends BaseDataBindingFragment<RewardProfileBinding> {
    public static final int defaultCode;
    /**
     * Created on first access by CreateRewardViewModelAction; initState and setupListeners share
     * this one instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new CreateRewardViewModelAction(this));
    /**
     * Set by createContentView; it is separate from the base class's binding field, which
     * updateBinding uses.
     */
    public RewardProfileBinding layoutBinding;
    /**
     * Must be injected before any method that calls getRewardAdManager, or that getter throws.
     */
    public Provider<RewardManager> rewardAdManager;

    static {
        defaultCode = 0;
    }

    /**
     * Calls W on the base binding with 1 and the manager's current Reward, then calls Q; throws if
     * the base binding is still null.
     */
    public final void updateBinding() {
        androidx.databinding.ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((RewardProfileBinding) currentBinding).W(1, ((RewardManager) getRewardAdManager().get()).getReward());
        androidx.databinding.ViewDataBinding currentBinding2 = this.binding;
        if (currentBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        ((RewardProfileBinding) currentBinding2).Q();
    }

    @Override
    public final void initState() {
        Toolbar toolbar;
        RewardProfileBinding layoutBinding = this.layoutBinding;
        if (layoutBinding == null) {
            NullChecks.throwUninitialized("layoutBinding");
            throw null;
        }
        toolbar = layoutBinding.toolbar;
        NullChecks.checkExpressionNotNull(toolbar, "toolbar");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new com.applovin.impl.a.a.c_2(this, 4));
        RewardProfileBinding layoutBinding2 = this.layoutBinding;
        if (layoutBinding2 == null) {
            NullChecks.throwUninitialized("layoutBinding");
            throw null;
        }
        layoutBinding2.toolbar.setOnMenuItemClickListener(new RewardProfileClickListener(this));
        RewardProfileBinding layoutBinding3 = this.layoutBinding;
        if (layoutBinding3 == null) {
            NullChecks.throwUninitialized("layoutBinding");
            throw null;
        }
        RecyclerView listView = layoutBinding3.listView;
        NullChecks.checkExpressionNotNull(listView, "listView");
        RewardProfileViewModel profileViewModel = (RewardProfileViewModel) viewModel.getValue();
        ListInputAdapter listHandler = new ListInputAdapter(listView, profileViewModel, this);
        // refreshLayout may be null, hence the check; where present, pull-to-refresh is turned
        // off, and the load-more footer is hidden too.
        RefreshController refreshView = listHandler.refreshLayout;
        if (refreshView != null) {
            refreshView.setAllowRefresh(false);
        }
        listHandler.setLoadMoreShown(false);
        // Item taps go to a separate instance of the same listener class used for the toolbar
        // menu.
        listHandler.itemClickListener = new RewardProfileClickListener(this);
        RewardProfileBinding layoutBinding4 = this.layoutBinding;
        if (layoutBinding4 == null) {
            NullChecks.throwUninitialized("layoutBinding");
            throw null;
        }
        layoutBinding4.actionButton.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 8));
    }

    @Override
    public final void setupListeners() {
        // Binding first, then reload, so the binding has the Reward before LoadRewardListCoroutine
        // is handed off.
        updateBinding();
        ((RewardProfileViewModel) viewModel.getValue()).reload();
    }

    @Override
    public final void setupViews() {
        g0_2 rewardState = ((RewardManager) getRewardAdManager().get()).rewardState;
        // The fragment is passed as the first argument to d, along with the observer wrapping
        // RewardRefreshCallback.
        rewardState.d(this, new LambdaObserver(new RewardRefreshCallback(this)));
    }

    @Override
    public final View createContentView() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int code = RewardProfileBinding.defaultCode;
        androidx.databinding.DataBindingComponent component = androidx.databinding.c_2.b;
        RewardProfileBinding rewardProfileBinding = (RewardProfileBinding) androidx.databinding.c_2.b(layoutInflater,
                R.layout.fragment_reward_profile, component == null ? null : component);
        NullChecks.checkExpressionNotNull(rewardProfileBinding, "inflate(...)");
        // Stored so that initState can reach toolbar, listView and actionButton.
        this.layoutBinding = rewardProfileBinding;
        View root = rewardProfileBinding.r;
        NullChecks.checkExpressionNotNull(root, "getRoot(...)");
        return root;
    }

    /**
     * Throws through throwUninitialized when no provider was injected.
     */
    public final Provider getRewardAdManager() {
        Provider provider = this.rewardAdManager;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("rewardAdManager");
        throw null;
    }
}
