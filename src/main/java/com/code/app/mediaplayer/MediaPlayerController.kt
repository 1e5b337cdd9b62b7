package com.code.app.mediaplayer

/** The player side the progress ticker and the fading forwarder drive. */
interface MediaPlayerController {
    /**
     * Moves the volume to [targetVolume], faded over [durationMs] when [animated]; [onEnd] runs
     * when a fade ends, [onCancel] when it is cancelled or the change was immediate.
     */
    fun animateVolume(
        targetVolume: Float,
        animated: Boolean,
        durationMs: Long,
        onEnd: (() -> Unit)?,
        onCancel: (() -> Unit)?
    )
}
