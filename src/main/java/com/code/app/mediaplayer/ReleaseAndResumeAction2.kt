/*
 * Resets the underlying player, then fades the controller back to full volume over fadeDurationMs.
 */
package com.code.app.mediaplayer

import playback.fadeVolume

class ReleaseAndResumeAction2(private val player: FadingPlayerForwarder, private val controller: MediaPlaybackController) : (() -> Unit) {
	override fun invoke() {
		FadingPlayerForwarder.resetPlayer(player.player)
		controller.fadeVolume(1.0f, true, player.fadeDurationMs)
	}
}
