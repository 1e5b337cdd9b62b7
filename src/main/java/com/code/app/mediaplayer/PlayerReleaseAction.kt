/*
 * Releases the forwarded player first, then sets the forwarder's volume back to 1.0.
 */
package com.code.app.mediaplayer

class PlayerReleaseAction(private val player: FadingPlayerForwarder, private val controller: MediaPlaybackController) : (() -> Unit) {
	override fun invoke() {
		FadingPlayerForwarder.releasePlayer(player)
		player.setVolume(1.0f)
	}
}
