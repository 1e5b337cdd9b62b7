package com.google.android.exoplayer2

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.MediaSource

/**
 * The app's local player: an ExoPlayer built from [builder], reached through [f_2]'s short names,
 * with the ExoPlayer members the app calls beside them.
 */
class j0_2 private constructor(@JvmField val exoPlayer: ExoPlayer) : f_2(exoPlayer) {

    constructor(builder: ExoPlayer.Builder) : this(builder.build())

    /** True once [B0] released the player. */
    @JvmField var f0: Boolean = false

    /**
     * Reads the player's state into the fields read after it ([F]); the library checks the calling
     * thread inside each call.
     */
    fun O0() {
        F = exoPlayer.shuffleModeEnabled
    }

    /** getShuffleModeEnabled, as of the last [O0] or [h]. */
    @JvmField var F: Boolean = false

    /** getRepeatMode. */
    val E: Int
        get() = exoPlayer.repeatMode

    /** getVolume. */
    val a0: Float
        get() = exoPlayer.volume

    /** setShuffleModeEnabled. */
    fun h(shuffleModeEnabled: Boolean) {
        exoPlayer.shuffleModeEnabled = shuffleModeEnabled
        F = shuffleModeEnabled
    }

    /** prepare. */
    fun a() {
        exoPlayer.prepare()
    }

    /** setMediaSource. */
    fun F0(mediaSource: MediaSource) {
        exoPlayer.setMediaSource(mediaSource)
    }

    /** setMediaSource with the playlist's concatenated source. */
    fun F0(mediaSource: z7.q_2) {
        exoPlayer.setMediaSource(mediaSource.source)
    }

    /** setMediaSources(mediaSources, resetPosition) with the playlist's concatenated sources. */
    fun G0(mediaSources: List<z7.q_2>, resetPosition: Boolean) {
        exoPlayer.setMediaSources(mediaSources.map { it.source }, resetPosition)
    }

    /** removeListener. */
    fun l(listener: Player.Listener) {
        removeListener(listener)
    }

    /** release. */
    fun B0() {
        f0 = true
        exoPlayer.release()
    }

    fun getSeekParameters(): SeekParameters = exoPlayer.seekParameters

    fun setSeekParameters(seekParameters: SeekParameters?) {
        exoPlayer.setSeekParameters(seekParameters)
    }

    fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        exoPlayer.setAudioAttributes(audioAttributes, handleAudioFocus)
    }

    fun addAnalyticsListener(listener: AnalyticsListener) {
        exoPlayer.addAnalyticsListener(listener)
    }
}
