package notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * [NotificationCompat.Builder] under the name the app uses. [notification] holds fields set
 * directly: its small icon goes into [build].
 */
class NotificationBuilder(context: Context, channelId: String) {

    private val builder = NotificationCompat.Builder(context, channelId)

    @JvmField
    val notification: Notification = Notification()

    var priority: Int
        get() = builder.priority
        set(value) {
            builder.setPriority(value)
        }

    fun setContentTitle(title: CharSequence?): NotificationBuilder {
        builder.setContentTitle(title)
        return this
    }

    fun setContentText(text: CharSequence?): NotificationBuilder {
        builder.setContentText(text)
        return this
    }

    fun build(): Notification {
        builder.setSmallIcon(notification.icon)
        return builder.build()
    }
}
