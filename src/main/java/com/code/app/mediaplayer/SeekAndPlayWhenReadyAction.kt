/*
 * Seeks to the item index and position and syncs the underlying player's playWhenReady with the
 * forwarder's. If playing, it fades to 1.0 over fadeDurationMs; otherwise the volume is left
 * unchanged.
 */
package com.code.app.mediaplayer

import playback.fadeVolume

class SeekAndPlayWhenReadyAction(private val player: FadingPlayerForwarder, private val mediaItemIndex: Int, private val positionMs: Long, private val controller: MediaPlaybackController) : (() -> Unit) {
	override fun invoke() {
		FadingPlayerForwarder.seekToItem(player,mediaItemIndex, positionMs)
		if (player.player.playWhenReady != player.playWhenReady) {
			player.player.playWhenReady = player.playWhenReady
		}
		if (player.playWhenReady) {
			controller.fadeVolume(1.0f, true, player.fadeDurationMs)
		}
	}
}
