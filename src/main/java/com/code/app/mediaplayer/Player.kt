package com.code.app.mediaplayer

/**
 * The shared player as the player views hold it (the instance MediaPlayerConfig hands out); the
 * views cast it to [PlayerImpl], the player every [MediaPlayerController] is.
 */
interface Player
