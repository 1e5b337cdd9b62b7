package com.limurse.iap;

/**
 * Stand-in for the connector of the in-app-purchase library com.limurse.iap (IAP Connect, not
 * served by any registry), under the name the app calls it by. It holds the billing service.
 */
public final class d_2 {
    private final i_2 service;

    public d_2(i_2 service) {
        this.service = service;
    }

    /**
     * A connector for the given one-time products and subscriptions, checked with the app's
     * licence key. Its billing service never reaches a store.
     */
    public d_2(android.content.Context context, java.util.List<String> nonConsumableIds, java.util.List<String> subscriptionIds, String licenseKey) {
        this(new i_2(context));
    }

    /** The billing service. */
    public i_2 a() {
        return service;
    }
}
