/*
 * Resumes playback first and only then starts the fade to full volume over the forwarder's
 * fadeDurationMs.
 */
package com.code.app.mediaplayer

import playback.fadeVolume

class ResumePlaybackAction2(private val player: FadingPlayerForwarder, private val controller: MediaPlaybackController) : (() -> Unit) {
	override fun invoke() {
		FadingPlayerForwarder.resumePlayback(player)
		controller.fadeVolume(1.0f, true, player.fadeDurationMs)
	}
}
