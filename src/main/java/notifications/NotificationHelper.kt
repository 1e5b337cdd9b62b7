package notifications

import android.app.NotificationManager
import android.content.Context

/** Gives the system [NotificationManager] for a context. */
class NotificationHelper(context: Context) {

    @JvmField
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
