package com.code.app.mediaplayer

/** PlayerImpl's name for the player settings. */
typealias PlayerConfig = MediaPlayerConfig
