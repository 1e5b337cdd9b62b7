/*
 * Streams the image at the source URI into the system wallpaper, closing the stream through use,
 * and returns true once setStream finishes.
 */
package com.code.app.view.download.interactor

import android.app.WallpaperManager
import android.content.Context

class WallpaperSetter(private val context: Context, private val source: ImageFileSource) : Function0<Boolean> {
    override fun invoke(): Boolean {
        context.contentResolver.openInputStream(source.imageFile).use { WallpaperManager.getInstance(context).setStream(it) }
        return true
    }
}
