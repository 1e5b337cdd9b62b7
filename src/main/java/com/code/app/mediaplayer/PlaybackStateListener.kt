package com.code.app.mediaplayer

/**
 * Listener for the shared player: its state, the current playlist position and, while
 * [needsProgressUpdates] is true, the playback progress every tick.
 */
interface PlaybackStateListener {
    /** While any listener answers true, the progress ticker runs. */
    fun needsProgressUpdates(): Boolean

    /** The current item's position in the shuffled playlist, or -1. */
    fun onCurrentIndexChanged(index: Int)

    fun onStateChanged(state: PlaybackState)

    fun onProgressChanged(position: Long, duration: Long)
}
