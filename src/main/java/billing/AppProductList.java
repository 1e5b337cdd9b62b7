package billing;

import com.iabmanager.lib.ProductListProvider;

import java.util.Collections;
import java.util.List;

/**
 * The app's products for the billing helper: the one-time remove_ads product and the two
 * subscriptions (ids in BillingKey).
 */
public final class AppProductList implements ProductListProvider {
    public static final String REMOVE_ADS_ID = "com.videodownloader.imgurvideodownloader.remove_ads";
    public static final String FIRST_SUBSCRIPTION_ID = BillingKey.SUB_MONTHLY;
    public static final String SECOND_SUBSCRIPTION_ID = BillingKey.SUB_WEEKLY;

    @Override
    public List<String> getProductIds() {
        return Collections.singletonList(REMOVE_ADS_ID);
    }
}
