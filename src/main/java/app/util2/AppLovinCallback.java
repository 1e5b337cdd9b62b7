package app.util2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import logging.AppLogHolder;

/**
 * AppLovin callbacks chosen by type: 1 the SDK finished initializing, 2 a native ad earned
 * revenue. Both are only logged.
 */
public final class AppLovinCallback implements AppLovinSdk.SdkInitializationListener, MaxAdRevenueListener {
    public final int type;

    public AppLovinCallback(int type) {
        this.type = type;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLogHolder.logger.logVerbose();
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AppLogHolder.logger.logVerbose();
    }
}
