/*
 * Used as application activity lifecycle callbacks, it writes the controller's shared activity
 * field so the controller can reach the activity in front; created, paused, stopped and save-state
 * events leave the field unchanged.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads2.InterstitialController;

/**
 * Keeps the app-open ad controller's current activity (kind 0): the activity last started or
 * resumed, cleared when it is destroyed.
 */
public final class ControllerLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final InterstitialController controller;
    public final int kind;

    public ControllerLifecycleCallbacks(InterstitialController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        controller.activity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on resume too, because an activity that was only paused comes back through resume
        // without a new start.
        controller.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the destroyed activity is still the current one; a newer activity may
        // already have started and must stay.
        if (controller.activity == activity) {
            controller.activity = null;
        }
    }
}
