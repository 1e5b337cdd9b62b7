package com.code.app.mediaplayer

/** PlayerImpl's volume fade end listener. */
typealias VolumeAnimatorListener = PlayerAnimatorListener
