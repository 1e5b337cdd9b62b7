package com.limurse.iap;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the billing service of the in-app-purchase library com.limurse.iap (IAP Connect,
 * not served by any registry), under the name the app calls it by. No store is reachable: no
 * product is ever ready, so no purchase flow starts and nothing is bought.
 */
public final class i_2 {
    private static final String TAG = "BillingService";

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
