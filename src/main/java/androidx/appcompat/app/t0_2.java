package androidx.appcompat.app;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.applovin.mediation.MaxAd;
import com.quatera.lib.view.NativeAdDisplay;

import ads.rewarded.NativeAdProvider;
import ads.rewarded.ViewAttachListener;
import common.ParsedPair;

/**
 * A posted task chosen by kind. Kind 13: puts the AppLovin native ad that the provider holds into
 * the display's ad layout, frees it when its view leaves the window, and starts loading the next
 * one. With no ad held yet, it only starts a load.
 */
public final class t0_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public t0_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13: {
                NativeAdProvider provider = (NativeAdProvider) first;
                NativeAdDisplay display = (NativeAdDisplay) second;
                ParsedPair nativeAd = provider.nativeAd;
                if (nativeAd != null) {
                    provider.nativeAd = null;
                    View adView = (View) nativeAd.getFirst();
                    ViewParent oldParent = adView.getParent();
                    if (oldParent instanceof ViewGroup) {
                        ((ViewGroup) oldParent).removeView(adView);
                    }
                    ViewGroup layout = display.adLayout != null ? display.adLayout : display.getAdParent();
                    layout.removeAllViews();
                    layout.addView(adView);
                    adView.addOnAttachStateChangeListener(new ViewAttachListener(0, provider, (MaxAd) nativeAd.getSecond()));
                }
                provider.loadAd();
                break;
            }
            default:
                break;
        }
    }
}
