package timing

import com.code.app.mediaplayer.PlaybackTimer
import com.code.app.mediaplayer.PlayerImpl
import com.code.app.mediaplayer.PlayerListener
import java.util.TimerTask

/**
 * One tick of the progress ticker's Timer (kind 1, the only kind the player schedules): on the
 * ticker's handler thread, every listener in the ticker's queue is told the local player's
 * position and duration, both 0 while the player has no local ExoPlayer.
 */
class ProgressTimerTask(private val ticker: PlaybackTimer, private val kind: Int) : TimerTask() {

    override fun run() {
        ticker.handler.post {
            val controller = ticker.mediaPlayer as PlayerImpl
            for (listener in ticker.listeners) {
                val exo = controller.exoPlayer
                val position = exo?.currentPosition ?: 0L
                val duration = exo?.duration ?: 0L
                (listener as PlayerListener).onProgressChanged(position, duration)
            }
        }
    }
}
