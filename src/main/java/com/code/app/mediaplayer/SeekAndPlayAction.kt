/*
 * Seeks to the item index and position and copies the forwarder's playWhenReady onto the
 * underlying player when they differ. It fades the volume to 1.0 only if playback should start.
 */
package com.code.app.mediaplayer

import playback.fadeVolume

class SeekAndPlayAction(private val player: FadingPlayerForwarder, private val mediaItemIndex: Int, private val positionMs: Long, private val controller: MediaPlaybackController) : (() -> Unit) {
	override fun invoke() {
		FadingPlayerForwarder.seekToItem(player,mediaItemIndex, positionMs)
		if (player.player.playWhenReady != player.playWhenReady) {
			player.player.playWhenReady = player.playWhenReady
		}
		if (player.playWhenReady) {
			controller.fadeVolume(1.0f, false)
		}
	}
}
