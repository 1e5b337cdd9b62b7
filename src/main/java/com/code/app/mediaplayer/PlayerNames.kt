package com.code.app.mediaplayer

/* Other names PlayerImpl gives to classes of this package. */

typealias PlaybackListener = PlayerListener
typealias PlayerViewHost = PlayerViewSwitcher
typealias LocalPlayback = FadingPlayerForwarder
typealias PlayerRunnable = DeferredTrackUpdater
typealias ShuffleSeekRunnable = ShuffleUpdateTask
typealias VolumeAnimatorListener = PlayerAnimatorListener
typealias AlbumArtTarget = ArtworkTarget
typealias PlayerAnalyticsListener = NoOpPlayerListener
typealias PlayerConfig = MediaPlayerConfig
