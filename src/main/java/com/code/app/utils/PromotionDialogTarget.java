/*
 * Load target in the promotion flow that always ends in showPromotionDialog. On success, the
 * loaded object, cast to Drawable, becomes the bannerImage argument, and the drawable given at
 * construction is passed as showCustomDrawable. On failure, bannerImage is null.
 */
package com.code.app.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.code.domain.app.model.Promotion;

public final class PromotionDialogTarget extends g4.e_2 {

    public final Promotion promotion;
    public final Activity activity;
    public final Drawable icon;
    public final PromotionManager manager;

    public PromotionDialogTarget(PromotionManager promotionManager, Activity activity, Promotion promotion, Drawable drawable) {
        super();
        this.manager = promotionManager;
        this.activity = activity;
        this.promotion = promotion;
        this.icon = drawable;
    }

    @Override
    public final void c(Object object, h4.d_2 transition) {
        // The cast throws ClassCastException if the delivered object is not a Drawable.
        this.manager.showPromotionDialog(this.activity, this.promotion, this.icon, (Drawable) object);
    }

    @Override
    public final void d(Drawable errorDrawable) {
        this.manager.showPromotionDialog(this.activity, this.promotion, this.icon, null);
    }
}
