/*
 * Decides whether ads should appear by asking the purchase state from one provider, and reports
 * whether a reward was redeemed through a second provider. Both providers are resolved on every
 * call, not at construction, so each answer reflects the current state.
 */
package app.ads.setup;

import billing.ProductIds;
import com.quatera.lib.AdSettings;
import com.code.app.view.main.reward.RewardManager;
import com.iabmanager.lib.PurchaseState;
import inject.Provider;
import java.util.Map;

public final class AdRemovalPolicy extends AdSettings {
    public final Provider iabManager;
    public final Provider rewardAdManager;

    public AdRemovalPolicy(Provider iabManager, Provider rewardAdManager) {
        this.iabManager = iabManager;
        this.rewardAdManager = rewardAdManager;
    }

    @Override
    public final boolean shouldShowAds() {
        PurchaseState purchaseState = (PurchaseState) this.iabManager.get();
        if (!purchaseState.isPurchased("com.videodownloader.imgurvideodownloader.remove_ads")) {
            Map products = ProductIds.products;
            // Ads show only when none of the three SKUs checked here has been purchased. Owning
            // any one of them, remove-ads, subscription or lifetime, suppresses ads.
            if (!purchaseState.isPurchased(ProductIds.subscriptionSku) && !purchaseState.isPurchased(ProductIds.lifetimeSku)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isRewardRedeemed() {
        // Delegates fully to the reward manager's current reward, so the answer can change between
        // calls.
        return ((RewardManager) this.rewardAdManager.get()).getReward().isValidRedeemed();
    }
}
