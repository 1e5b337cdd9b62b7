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

    /** The billing service. */
    public Object a() {
        return service;
    }
}
