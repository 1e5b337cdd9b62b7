package com.code.app.mediaplayer

/** The local player's repeat mode: off, one item, or the whole playlist. */
enum class RepeatMode {
    OFF,
    ONE,
    ALL
}
