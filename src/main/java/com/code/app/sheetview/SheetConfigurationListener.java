/*
 * Component callback that, on every configuration change, posts a task for the held sheet to the
 * main looper 30 ms later; low-memory notifications are ignored.
 */
package com.code.app.sheetview;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;

public final class SheetConfigurationListener implements ComponentCallbacks {

    public final SheetView sheet;

    public SheetConfigurationListener(SheetView sheet){
        this.sheet = sheet;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        ya.d_2.n(newConfig, "newConfig");
        int defaultFlag = SheetView.DEFAULT_FLAG;
        SheetView sheet = this.sheet;
        // Naming the main looper makes the task run on the UI thread whichever thread delivers the
        // callback.
        new Handler(Looper.getMainLooper()).postDelayed(new com.applovin.mediation.nativeAds.adPlacer.a_2(sheet, 9), 30);
    }

    @Override
    public final void onLowMemory() {
    }
}
