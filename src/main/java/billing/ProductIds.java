package billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The products whose purchase removes ads, besides the one-time remove_ads product: the app's two
 * subscriptions (ids in BillingKey). products maps each of them to its billing type.
 */
public final class ProductIds {
    public static final String subscriptionSku = BillingKey.SUB_MONTHLY;
    public static final String lifetimeSku = BillingKey.SUB_WEEKLY;

    public static final Map<String, String> products = new HashMap<>();

    static {
        products.put(subscriptionSku, "subs");
        products.put(lifetimeSku, "subs");
    }

    private ProductIds() {
    }
}
