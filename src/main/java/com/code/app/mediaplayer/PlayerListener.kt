package com.code.app.mediaplayer

/** The name PlayerImpl and its helpers give to [PlaybackStateListener]. */
typealias PlayerListener = PlaybackStateListener
