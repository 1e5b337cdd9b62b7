package com.code.app.mediaplayer

/** The name PlayerImpl gives to its listener type. */
typealias PlaybackListener = PlayerListener
