package com.code.app.mediaplayer

/** The player's state as reported to [PlayerListener]s. */
enum class PlaybackState {
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED,
    IDLE,
    UNKNOWN
}
