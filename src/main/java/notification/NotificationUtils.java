package notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification helpers the download manager calls.
 */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    /** Removes the notification of one download (each download's notification id is its id). */
    public static void cancelDownloadNotification(Context context, int downloadId) {
        NotificationManagerCompat.from(context).cancel(downloadId);
    }
}
