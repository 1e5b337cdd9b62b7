/*
 * Maps a click on the banner at position i to the link with the same index in the promotion's
 * banner links, and opens that link through PromotionManager.
 */
package com.code.app.utils;

import android.content.Context;
import android.view.View;

import bannermodel.BannerItem;

import com.code.domain.app.model.Promotion;

import java.util.List;

public final class BannerClickHandler {
    public final Promotion promotion;
    public final PromotionManager promotionHelper;
    public final Context context;

    public BannerClickHandler(Context context, PromotionManager promotionManager, Promotion promotion) {
        this.promotion = promotion;
        this.promotionHelper = promotionManager;
        this.context = context;
    }

    public final void onBannerClick(int i, BannerItem banner, View view) {
        List<String> bannerLinks = this.promotion.getBannerLinks();
        // Positions outside the list, or a null list, open nothing: with three links, i = 3 or i =
        // -1 is ignored.
        if (bannerLinks != null && i >= 0 && i < bannerLinks.size()) {
            PromotionManager.openUrl(this.promotionHelper, this.context, bannerLinks.get(i));
        }
    }
}
