package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.code.app.mediaplayer.PlaybackServiceHost

/**
 * Activity lifecycle callbacks the app registers for its components; [kind] picks the owner.
 * Kind 1 belongs to the audio service: once the last activity goes away while nothing plays,
 * the service drops its notification and player, as when its task is removed.
 */
class ActivityCallbacks(private val owner: Any, private val kind: Int) : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            1 -> {
                val service = owner as PlaybackServiceHost
                if (!service.isPlayerPlaying && !service.isAppInForeground()) {
                    service.stopPlaybackAndForeground()
                    service.teardown()
                }
            }
            else -> {}
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
