package com.quatera.lib;

/**
 * Ad policy shared by every ad controller. A subclass says whether ads may be shown at all
 * (purchase state) and whether a redeemed reward currently removes them; this class adds the
 * switches the app turns at run time and the feed placement settings from the remote config.
 */
public abstract class AdSettings {
    /** Ads on; the app switches them off while it hands the user to another app (a picker). */
    public boolean enabled = true;

    /** Ads that show by themselves (app-open) allowed; off while the app shows its own guide. */
    public boolean autoShowEnabled = true;

    /** Feed ads use the big media layout. */
    public boolean expanded;

    /** List position of the first feed ad. */
    public int offset;

    /** Number of list items between two feed ads. */
    public int interval;

    /** The bottom banner is requested as a collapsible banner. */
    public boolean collapsibleBanner;

    /** False once ads were bought away. */
    public abstract boolean shouldShowAds();

    /** True while a redeemed reward keeps ads away. */
    public abstract boolean isRewardRedeemed();

    public boolean isEnabled() {
        return enabled;
    }

    /** Ads removed by a purchase or, for now, by a redeemed reward. Rewarded ads still load. */
    public boolean isAdsRemoved() {
        return !shouldShowAds() || isRewardRedeemed();
    }

    /** Ads that would show by themselves are held back. */
    public boolean isSuppressed() {
        return !autoShowEnabled || isAdsRemoved();
    }

    public void setAdFeedBigMedia(boolean bigMedia) {
        this.expanded = bigMedia;
    }

    public void setAdFeedFirstItem(int firstItem) {
        this.offset = firstItem;
    }

    public void setAdFeedRotateNumber(int rotateNumber) {
        this.interval = rotateNumber;
    }

    public void setAdCollapsibleBanner(boolean collapsible) {
        this.collapsibleBanner = collapsible;
    }
}
