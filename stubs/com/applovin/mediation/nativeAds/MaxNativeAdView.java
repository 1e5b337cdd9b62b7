package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for AppLovin MAX's {@code com.applovin.mediation.nativeAds.MaxNativeAdView} (the SDK is
 * not served): the view a native ad is rendered into. The stand-in shows a plain placeholder.
 */
public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) {
        super(context);
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The SDK's click handler of a native ad's call-to-action; the placeholder leads nowhere. */
    public static void b(MaxNativeAd ad, View view) {
    }
}
