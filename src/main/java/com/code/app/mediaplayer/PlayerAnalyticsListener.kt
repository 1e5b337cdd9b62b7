package com.code.app.mediaplayer

/** The analytics listener PlayerImpl adds to its player. */
typealias PlayerAnalyticsListener = NoOpPlayerListener
