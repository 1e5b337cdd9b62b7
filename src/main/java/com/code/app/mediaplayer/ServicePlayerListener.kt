package com.code.app.mediaplayer

/**
 * The audio service's listener on the shared player: while the player plays or buffers, the
 * service holds its wake and wifi locks; when playback pauses, ends or stops, it lets them go.
 * It needs no progress ticks.
 */
class ServicePlayerListener(private val service: PlaybackServiceHost) : PlaybackListener {
    override fun needsProgressUpdates(): Boolean = false

    override fun onCurrentIndexChanged(index: Int) {}

    override fun onStateChanged(state: PlaybackState) {
        when (state) {
            PlaybackState.PLAYING, PlaybackState.BUFFERING -> service.acquireLocks()
            PlaybackState.PAUSED, PlaybackState.ENDED, PlaybackState.IDLE -> service.releaseWakeLock()
            PlaybackState.UNKNOWN -> {}
        }
    }

    override fun onProgressChanged(position: Long, duration: Long) {}
}
