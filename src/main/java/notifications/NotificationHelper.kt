package notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.download.helpers.DownloadHelper

/** Gives the system [NotificationManager] for a context, and the player's notification helpers. */
class NotificationHelper(context: Context) {

    companion object {
        /** The player's foreground notification (see [DownloadHelper.createPlayerNotification]). */
        @JvmStatic
        fun buildNotification(context: Context): Notification = DownloadHelper.createPlayerNotification(context)

        @JvmStatic
        fun cancelNotification(context: Context, notificationId: Int) {
            DownloadHelper.cancelNotification(context, notificationId)
        }
    }

    @JvmField
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
