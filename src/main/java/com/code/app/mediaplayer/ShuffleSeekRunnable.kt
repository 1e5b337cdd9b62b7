package com.code.app.mediaplayer

/** PlayerImpl's shuffle-then-seek task. */
typealias ShuffleSeekRunnable = ShuffleUpdateTask
