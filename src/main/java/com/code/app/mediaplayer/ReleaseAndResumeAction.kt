/*
 * Resets the wrapped player, then has the controller fade the volume up to 1.0 over the
 * forwarder's fadeDurationMs.
 */
package com.code.app.mediaplayer

import playback.fadeVolume

class ReleaseAndResumeAction(private val player: FadingPlayerForwarder, private val controller: MediaPlaybackController) : (() -> Unit) {
	override fun invoke() {
		FadingPlayerForwarder.resetPlayer(player.player)
		controller.fadeVolume(1.0f, true, player.fadeDurationMs)
	}
}
