/*
 * Forwards banner ad events to one of three targets chosen by the type code: 0 for a
 * NativeProvider, 1 for a mediation.MediationBanner, and any other value for an
 * adapters.AdapterBanner, with target cast to match. On a LoadAdError, type 0 only logs. Types 1
 * and 2 first remove the AdView from its container and then pass the error code and message to the
 * holder's listener. The other methods forward only for types 1 and 2, so a code outside 0 to 2
 * gets failure handling from the default branch but no other events.
 */
package app.ads;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.util.Objects;

import logging.AppLogHolder;

public final class BannerEventListener extends AdListener {
    public final Object target;
    /**
     * Must match target's class; a mismatch throws ClassCastException at the first cast.
     */
    public final int type;

    public BannerEventListener(Object target2, int type2) {
        type = type2;
        target = target2;
    }

    @Override
    public void l(@NonNull LoadAdError loadAdError) {
        // Message and code are read once here and reused by both holder branches.
        String loadAdErrorMessage = loadAdError.b;
        int loadAdErrorCode = loadAdError.a;
        ViewGroup viewGroup;
        switch (type) {
            case 0: {
                NativeProvider nativeProvider = ((NativeProvider) target);
                // For type 0 no listener hears of the failure; the event is only logged.
                Objects.toString(nativeProvider.config.adId);
                AppLogHolder.logger.logDebug();
                break;
            }

            case 1: {
                mediation.MediationBanner holder = ((mediation.MediationBanner) target);
                // The AdView is removed only when both container and view are set; if either is
                // null, removal is skipped but the listener is still told.
                viewGroup = holder.banner.container;
                if (viewGroup != null) {
                    AdView adView = holder.banner.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }

                holder.listener.onAdFailedToLoad(loadAdErrorCode, loadAdErrorMessage);
                break;
            }

            default: {
                adapters.AdapterBanner holder = ((adapters.AdapterBanner) target);
                viewGroup = holder.banner.container;
                if (viewGroup != null) {
                    AdView adView = holder.banner.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }

                holder.listener.onAdFailedToLoad(loadAdErrorCode, loadAdErrorMessage);
            }
        }
    }

    @Override
    public void x() {
        switch (type) {
            case 1: {
                ((mediation.MediationBanner) target).listener.onAdLoaded();
                break;
            }

            case 2: {
                ((adapters.AdapterBanner) target).listener.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdClicked() {
        switch (type) {
            case 1: {
                ((mediation.MediationBanner) target).listener.onAdClicked();
                break;
            }

            case 2: {
                ((adapters.AdapterBanner) target).listener.onAdClicked();
            }
        }
    }

    @Override
    public void m() {
        switch (type) {
            case 1: {
                ((mediation.MediationBanner) target).listener.onAdImpression();
                break;
            }

            case 2: {
                ((adapters.AdapterBanner) target).listener.onAdImpression();
            }
        }
    }

    @Override
    public void k() {
        switch (type) {
            case 1: {
                ((mediation.MediationBanner) target).listener.onAdClosed();
                break;
            }

            case 2: {
                ((adapters.AdapterBanner) target).listener.onAdClosed();
            }
        }
    }

    @Override
    public void E() {
        switch (type) {
            case 1: {
                ((mediation.MediationBanner) target).listener.onAdOpened();
                break;
            }

            case 2: {
                ((adapters.AdapterBanner) target).listener.onAdOpened();
            }
        }
    }
}
