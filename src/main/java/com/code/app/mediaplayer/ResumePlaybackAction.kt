/*
 * Resumes playback through FadingPlayerForwarder, then fades the controller's volume up to 1.0
 * over fadeDurationMs.
 */
package com.code.app.mediaplayer

import playback.fadeVolume

class ResumePlaybackAction(private val player: FadingPlayerForwarder, private val controller: MediaPlaybackController) : (() -> Unit) {
	override fun invoke() {
		FadingPlayerForwarder.resumePlayback(player)
		controller.fadeVolume(1.0f, true, player.fadeDurationMs)
	}
}
