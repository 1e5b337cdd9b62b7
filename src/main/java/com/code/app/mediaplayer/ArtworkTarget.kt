/*
 * Receives a Glide bitmap load at the requested size and passes the bitmap, with its media entry,
 * to MediaPlaybackController.updateMediaSession. If the load fails, it passes the controller's
 * buffering icon bitmap instead, so the session still gets an image.
 */
package com.code.app.mediaplayer

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import media.MediaEntry

class ArtworkTarget(width: Int, height: Int, private val controller: MediaPlaybackController, private val mediaItem: MediaEntry) : CustomTarget<Bitmap>(width, height) {
	override fun onResourceReady(
		resource: Bitmap,
		transition: Transition<in Bitmap>?
	) {
		MediaPlaybackController.updateMediaSession(controller,mediaItem, resource)
	}

	override fun onLoadFailed(errorDrawable: Drawable?) {
		MediaPlaybackController.updateMediaSession(controller,mediaItem, controller.getDrawableBitmap(controller.bufferingIconRes))
	}

	override fun onLoadCleared(placeholder: Drawable?) = Unit
}
