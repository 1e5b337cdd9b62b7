package com.code.app.mediaplayer

/** The name the playback actions and the audio service give to the shared player, [PlayerImpl]. */
typealias MediaPlaybackController = PlayerImpl
