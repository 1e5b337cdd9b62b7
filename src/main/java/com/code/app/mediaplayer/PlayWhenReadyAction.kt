/*
 * Clears the controller's blocked flag, applies the stored playWhenReady through
 * FadingPlayerForwarder, then sets the volume back to 1.0.
 */
package com.code.app.mediaplayer

class PlayWhenReadyAction(private val controller: MediaPlaybackController, private val player: FadingPlayerForwarder, private val playWhenReady: Boolean) : (() -> Unit) {
	override fun invoke() {
		controller.blocked = false
		FadingPlayerForwarder.applyPlayWhenReady(player,playWhenReady)
		player.setVolume(1.0f)
	}
}
