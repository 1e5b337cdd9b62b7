/*
 * When invoked, sets the forwarder's volume back to full, 1.0.
 */
package com.code.app.mediaplayer

class PlayerResetAction(private val player: FadingPlayerForwarder, private val controller: MediaPlaybackController) : (() -> Unit) {
	override fun invoke() {
		player.setVolume(1.0f)
	}
}
