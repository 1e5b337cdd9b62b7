package com.code.app.mediaplayer

/** The name PlayerImpl gives to a player view switcher. */
typealias PlayerViewHost = PlayerViewSwitcher
