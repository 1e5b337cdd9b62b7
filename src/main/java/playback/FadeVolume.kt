package playback

import com.code.app.mediaplayer.MediaPlaybackController

/**
 * Moves the player's volume to [targetVolume]: faded over [durationMs] when [animated], else at
 * once. No end or cancel action is run afterwards.
 */
fun MediaPlaybackController.fadeVolume(targetVolume: Float, animated: Boolean, durationMs: Long = 600L) {
    animateVolume(targetVolume, animated, durationMs, null, null)
}
