package com.code.app.mediaplayer

/**
 * The audio service's listener on the shared player: while the player plays, the service holds
 * its wake and wifi locks; when playback stops, it lets them go.
 */
class ServicePlayerListener(private val service: AudioPlayerService) : PlaybackListener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            service.acquireLocks()
        } else {
            service.releaseWakeLock()
        }
    }
}
