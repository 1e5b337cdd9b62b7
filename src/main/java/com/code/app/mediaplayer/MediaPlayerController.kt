package com.code.app.mediaplayer

/** The player side the progress ticker and the fading forwarder drive. */
interface MediaPlayerController : Player {
    /**
     * Moves the volume to [targetVolume], faded over [durationMs] when [animated]; [onEnd] runs
     * when a fade ends, [onCancel] when it is cancelled or the change was immediate. Without
     * arguments after [targetVolume] it fades over 600 ms, the fade length of the player's
     * forwarder, with no actions.
     */
    fun animateVolume(
        targetVolume: Float,
        animated: Boolean = true,
        durationMs: Long = 600L,
        onEnd: (() -> Any?)? = null,
        onCancel: (() -> Any?)? = null
    )
}
