package com.iabmanager.lib;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the in-app-billing helper {@code com.iabmanager.lib.PurchaseState} (not served by
 * any registry). It never connects to a billing service, so it never becomes ready and it answers
 * "not purchased": nothing here sets a purchase. {@code isUnlocked} is the unlock flag the app
 * resets to false before billing starts; it is the only purchase record this stand-in has.
 */
public class PurchaseState {
    public final Context context;

    /** True once billing reported an unlocking purchase. Stays false: no billing runs here. */
    public boolean isUnlocked;

    /** Licence key handed over by the app before billing starts. */
    public String iabLicense;

    /** Billing service connected. Stays false: no billing service is served. */
    public boolean isConnected;

    /** Billing set up and purchases known. Stays false here. */
    public boolean isReady;

    /** Actions waiting until billing is ready. */
    public final ConcurrentLinkedQueue<Object> pendingActions = new ConcurrentLinkedQueue<>();

    /** Connection to the billing library; null here: no billing service is served. */
    public com.limurse.iap.d_2 billingConnector;

    /** The app's callback for the result of a purchase it starts. Never called here. */
    public Object purchaseListener;

    /** The app's callback for the purchase check started by IabStartTask. Never called here. */
    public Object listener;

    /** The app's product ids. */
    public ProductListProvider productListProvider;

    /** The start task kept until the connector connects; it never does here. */
    public Object iabPurchase;

    /** The connection to the billing library (billingConnector), as Kotlin callers name it. */
    public com.limurse.iap.d_2 getConnector() {
        return billingConnector;
    }

    public void setConnector(com.limurse.iap.d_2 connector) {
        this.billingConnector = connector;
    }

    public PurchaseState(Context context) {
        this.context = context;
    }

    /**
     * Whether the product was bought. Without a billing service there is no per-product record,
     * so the answer is the unlock flag, which is false.
     */
    public boolean isPurchased(String productId) {
        return isUnlocked;
    }

    /**
     * Details of the product as loaded from the store, or null while none are loaded; without a
     * billing service none ever are.
     */
    public ProductInfo getProduct(String productId) {
        return null;
    }
}
