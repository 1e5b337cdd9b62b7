package com.code.app.mediaplayer

/** Holds one listener that the player drops on release. */
class PlayerListenerHolder {
    @JvmField var listener: PlayerListener? = null
}
