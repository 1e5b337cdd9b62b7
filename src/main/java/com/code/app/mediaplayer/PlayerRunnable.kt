package com.code.app.mediaplayer

/** PlayerImpl's delayed update task. */
typealias PlayerRunnable = DeferredTrackUpdater
