package com.quatera.lib;

import androidx.fragment.app.FragmentActivity;

/**
 * What screens outside the ad framework ask of the ad manager (AdProviderRegistry): hide or show
 * the banner slots, and show a full-screen ad.
 */
public interface AdInterface {
    void setAdsVisible(boolean visible);

    /**
     * Shows a full-screen ad over activity when ads may show, on average once in adSeed calls
     * (every call when adSeed is 1 or less).
     */
    void showAd(int adSeed, FragmentActivity activity);
}
