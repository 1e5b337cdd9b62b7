/*
 * A layout container that attaches a click listener to its btnExit child once inflation finishes.
 * After each configuration change it schedules a follow-up task to run 30 ms later.
 */
package com.code.app.sheetview;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.videodownloader.imgurvideodownloader.R;

public final class BottomDialogExitConfirmation extends LinearLayout {

    public static final int DEFAULT_MODE = 0b000;

    public BottomDialogExitConfirmation(Context context, AttributeSet attrs) {
        super(context, attrs);
        ya.d_2.n(context, "context");
        ya.d_2.n(attrs, "attrs");
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A Handler built without a looper binds to the calling thread's looper, which is the UI
        // thread that delivers view configuration changes.
        new Handler().postDelayed(new com.applovin.mediation.nativeAds.adPlacer.a_2(this, 8), 30);
    }


    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation completes, so the lookup belongs here rather than in
        // the constructor, and the inflated layout must contain a btnExit view.
        findViewById(R.id.btnExit).setOnClickListener(new com.applovin.impl.a.a.c_2(this, 3));
    }
}
