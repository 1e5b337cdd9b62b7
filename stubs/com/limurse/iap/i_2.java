package com.limurse.iap;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import m3.PlayBillingClient;

/**
 * Stand-in for the billing service of the in-app-purchase library com.limurse.iap (IAP Connect,
 * not served by any registry), under the name the app calls it by. No store is reachable: no
 * product is ever ready, so no purchase flow starts and nothing is bought.
 */
public final class i_2 {
    private static final String TAG = "BillingService";

    /** Listener lists of the service (purchases, subscriptions, connection, product details). */
    public final List<Object> a = new ArrayList<>();
    public final List<Object> b = new ArrayList<>();
    public final List<Object> c = new ArrayList<>();
    public final List<Object> d = new ArrayList<>();

    /** The store's billing client; it never connects here. */
    public PlayBillingClient i;

    public i_2() {
    }

    public i_2(Context context) {
        this.i = new PlayBillingClient(context);
    }

    /** Whether the product's details are loaded so it can be bought. Never, here. */
    public boolean e(String sku) {
        return false;
    }

    /** Reports a billing error. */
    public void g(String message) {
        Log.w(TAG, message);
    }

    /**
     * Starts the store's purchase flow for sku of the given type ("subs" or "inapp"). Without a
     * store, only logged.
     */
    public void f(Activity activity, String sku, String type, String obfuscatedAccountId, String obfuscatedProfileId) {
        Log.w(TAG, "No billing service: cannot buy " + sku);
    }

    /** Restores the user's purchases. Without a store there are none. */
    public void restore() {
        Log.w(TAG, "No billing service: nothing to restore");
    }
}
