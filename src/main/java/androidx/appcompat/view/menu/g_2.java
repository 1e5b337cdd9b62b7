package androidx.appcompat.view.menu;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

/**
 * Frees a banner view once it leaves the window, by kind: 3 an AppLovin MaxAdView, 4 an AdMob
 * AdView.
 */
public final class g_2 implements View.OnAttachStateChangeListener {
    public final View view;
    public final int kind;

    public g_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        switch (kind) {
            case 3:
                ((MaxAdView) view).destroy();
                break;
            case 4:
                ((AdView) view).destroy();
                break;
            default:
                break;
        }
    }
}
