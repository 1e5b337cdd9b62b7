package com.code.app.mediaplayer

/**
 * Invoking it restores the forwarder's volume to 1.0.
 */
class VolumeResetAction2(private val player: FadingPlayerForwarder) : (() -> Unit) {
	override fun invoke() {
		player.setVolume(1.0f)
	}
}
