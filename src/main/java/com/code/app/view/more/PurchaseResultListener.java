package com.code.app.view.more;

import android.app.Activity;

import app.reflect2.RangeUtils;

/**
 * Receives the result of a purchase started from the More tab. After a completed purchase the
 * activity is recreated so that it is rebuilt without ads.
 */
public final class PurchaseResultListener {

    public final Activity activity;

    public PurchaseResultListener(Activity activity) {
        this.activity = activity;
    }

    public final void onPurchaseResult(boolean purchased) {
        if (purchased && RangeUtils.isActivityValid(activity)) {
            activity.recreate();
        }
    }
}
