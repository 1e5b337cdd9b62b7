/*
 * Load target that continues the promotion flow through loadIconAndShow. A successful load passes
 * the loaded drawable as showCustomDrawable; a failed load passes null, so the flow still proceeds
 * without it.
 */
package com.code.app.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.code.domain.app.model.Promotion;

public final class PromotionImageTarget extends g4.e_2 {

    public final Promotion promotion;
    public final Activity activity;
    public final PromotionManager manager;

    public PromotionImageTarget(PromotionManager promotionManager, Activity activity, Promotion promotion) {
        super();
        this.manager = promotionManager;
        this.activity = activity;
        this.promotion = promotion;
    }

    @Override
    public final void c(Object object, h4.d_2 transition) {
        // The cast throws ClassCastException if the delivered object is not a Drawable.
        this.manager.loadIconAndShow(this.activity, this.promotion, (Drawable) object);
    }

    @Override
    public final void d(Drawable fallBackIcon) {
        this.manager.loadIconAndShow(this.activity, this.promotion, null);
    }
}
