/*
 * Handles the outcome of one banner load and reports to an optional AdListener2. A LoadAdError
 * gives onResult(-1, error code); success gives onResult(0, 0), and on success the AdView is also
 * attached to the display and made visible.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatera.lib.BannerAdDisplay;
import com.quatera.lib.DefaultBannerAdDisplayView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import logging.AppLogHolder;

public final class BannerLoadListener extends AdListener {
    public AdView adView;
    public BannerAdDisplay display;
    public com.quatera.lib.AdListener2 listener;

    public BannerLoadListener(
            @NonNull final BannerAdDisplay availableDisplay,
            @Nullable final com.quatera.lib.AdListener2 adListener,
            @NonNull final AdView adView
    ) {
        this.display = availableDisplay;
        this.listener = adListener;
        this.adView = adView;
    }

    @Override
    final public void l(@NonNull final LoadAdError error) {
        AppLogHolder.logger.logDebug(error.a);
        if (listener != null) {
            listener.onResult(-1, error.a);
        }

        // All three references are cleared after the first result, so a repeated callback reports
        // nothing and attaches nothing.
        display = null;
        listener = null;
        adView = null;
    }

    @Override
    final public void x() {
        if (listener != null) {
            listener.onResult(0, 0);
        }

        // The display is cast to DefaultBannerAdDisplayView, so any other BannerAdDisplay
        // implementation fails here with ClassCastException.
        if (display != null && adView != null) {
            ((DefaultBannerAdDisplayView) display)
                    .attachAdView(adView, null);
            display.setAdVisible(true);
        }

        AppLogHolder.logger.logVerbose();

        display = null;
        listener = null;
        adView = null;
    }

    @Override
    final public void E() {
    }

    @Override
    final public void k() {
    }
}
