/*
 * Sets the forwarder's volume back to full, 1.0, when invoked.
 */
package com.code.app.mediaplayer

class VolumeResetAction(private val player: FadingPlayerForwarder) : (() -> Unit) {
	override fun invoke() {
		player.setVolume(1.0f)
	}
}
