/*
 * Static helpers, each making one call to an Android API that exists only on newer platform
 * versions. No state is kept, and each method needs a device whose platform has the called API.
 */
package com.applovin.exoplayer2.b;

import android.app.Notification;
import android.app.NotificationManager;
import android.media.MediaCodecInfo;
import android.view.Window;

import com.code.app.mediaplayer.AudioPlayerService;

/**
 * Static wrappers around platform calls that exist only on newer API levels.
 */
public abstract class h0_2 {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint e(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }

    public static void k() {
    }

    public static void l(NotificationManager notificationManager) {
        // Sets a fixed package name as the notification delegate; y(...) clears it again by
        // passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void p(Window window) {
        // Turns off the contrast scrim that the system can draw behind a transparent navigation
        // bar.
        window.setNavigationBarContrastEnforced(false);
    }

    public static void s(AudioPlayerService targetService, int id, Notification notification) {
        // Uses the three-argument startForeground overload with 2 as its foreground service type
        // argument.
        targetService.startForeground(id, notification, 2);
    }

    public static void y(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
