package billing;

/**
 * Product ids of the app's subscriptions in the billing console.
 */
public final class BillingKey {

    public static final String SUB_MONTHLY = "com.videodownloader.imgurvideodownloader.sub_monthly";
    public static final String SUB_WEEKLY = "com.videodownloader.imgurvideodownloader.sub_weekly";

    private BillingKey() {
    }
}
