/*
 * Acts as the list view model for the reward profile: reload hands a LoadRewardListCoroutine to
 * b0_2.u under the scope from AppUtils.getViewModelScope, while fetch does nothing. The provider
 * must be set through setRewardAdManager before getRewardAdManager is called, or the getter
 * throws.
 */
package com.code.app.view.main.reward;

import app.util2.AppUtils;
import app.downloadlist.BaseListViewModel;
import inject.Provider;
import kotlinx.coroutines.Job;
import runtime.NullChecks;

public final class RewardProfileViewModel extends BaseListViewModel {
    public Provider rewardAdManager;

    private final Job loadItemList() {
        return kotlinx.coroutines.b0_2.u(
                AppUtils.getViewModelScope(this),
                null,
                0,
                new LoadRewardListCoroutine(this),
                3
        );
    }

    public final Provider getRewardAdManager() {
        Provider provider = this.rewardAdManager;
        if (provider != null) {
            return provider;
        }
        NullChecks.throwUninitialized("rewardAdManager");
        throw null;
    }

    @Override
    public void fetch() {
    }

    @Override
    public void reload() {
        loadItemList();
    }

    /**
     * Rejects null, so once this has run the getter returns the provider instead of throwing.
     */
    public final void setRewardAdManager(Provider provider) {
        NullChecks.checkParameterNotNull(provider, "<set-?>");
        this.rewardAdManager = provider;
    }
}
