package com.quatera.lib.controller;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads2.InterstitialController;

/**
 * Process lifecycle observer of the app-open ad controller: each time the app comes to the
 * foreground, the controller is asked to show its ad.
 */
public final class AdOpenAppController$initialize$1 implements DefaultLifecycleObserver {
    public final InterstitialController controller;

    public AdOpenAppController$initialize$1(InterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        controller.showAd();
    }
}
