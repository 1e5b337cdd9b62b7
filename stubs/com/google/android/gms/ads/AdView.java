package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for AdMob's {@code com.google.android.gms.ads.AdView} (play-services-ads is not
 * served): a banner view. A request (b) puts a plain placeholder ("Ad") in the view and reports it
 * loaded on the main thread.
 */
public class AdView extends FrameLayout {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad for request. */
    public void b(AdRequest request) {
        MAIN.post(() -> {
            removeAllViews();
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            AdListener l = adListener;
            if (l != null) {
                l.x();
            }
        });
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
