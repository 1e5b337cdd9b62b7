package com.code.app.mediaplayer

/** What the audio playback service offers the listeners it registers. */
interface PlaybackServiceHost {
    /** Whether the service's player is playing right now. */
    val isPlayerPlaying: Boolean

    fun acquireLocks()

    fun releaseWakeLock()

    fun isAppInForeground(): Boolean

    fun stopPlaybackAndForeground()

    fun teardown()
}
