package com.code.app.mediaplayer;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import app.download.helpers.DownloadHelper;

/**
 * Hands the player notification to the audio service: a posted notification becomes the one the
 * service keeps in the foreground, and a cancelled one stops the service's foreground state.
 */
public final class NotificationEventListener implements PlayerNotificationManager.NotificationListener {
    public final PlayerImpl player;

    public NotificationEventListener(PlayerImpl player) {
        this.player = player;
    }

    @Override
    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
        AudioPlayerService.Companion.setNotificationId(notificationId);
        AudioPlayerService.Companion.setNotification(notification);
        // Only an ongoing (playing) notification pins the service to the foreground.
        if (ongoing) {
            final AudioPlayerService service = AudioPlayerService.instance;
            if (service != null) {
                service.startForegroundNotification();
            } else {
                player.startService();
            }
        }
    }

    @Override
    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
        DownloadHelper.stopPlayerService(true);
    }
}
