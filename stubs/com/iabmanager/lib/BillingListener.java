package com.iabmanager.lib;

/**
 * Stand-in for the billing helper's listener on the billing connector ({@code com.iabmanager.lib},
 * not served by any registry). The stand-in connector never connects, so it is never called.
 */
public class BillingListener {
    public final PurchaseState checker;

    public BillingListener(PurchaseState checker) {
        this.checker = checker;
    }
}
