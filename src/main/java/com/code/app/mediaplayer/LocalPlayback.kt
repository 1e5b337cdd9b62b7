package com.code.app.mediaplayer

/** The local player wrapper that fades volume around pause, seek and skip. */
typealias LocalPlayback = FadingPlayerForwarder
