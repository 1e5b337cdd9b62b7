package com.quatera.lib;

import android.content.Context;

/**
 * A view that shows banner or MRec ads: it is given the ad manager to register with, and is shown
 * or hidden as ads load.
 */
public interface BannerAdDisplay {
    void setup(AdProviderRegistry adManager);

    void setAdVisible(boolean visible);

    Context getContext();
}
