/*
 * Reads a downloaded file's pixel dimensions and saves them on its update record as a string.
 * Images are measured by decoding only their bounds. All other media go through
 * MediaMetadataRetriever's video width and height keys. Any failure is logged and gives null, and
 * in that case the saved resolution is left as it was.
 */
package com.code.app.view.download

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size
import com.code.data.datastore.MultiLogger
import app.media.viewer.MediaItem
import app.media.viewer.MediaType
import java.io.File

class FileInfoLoader(private val mediaItem: MediaItem, private val download: DownloadItem, private val context: Context) {
    fun load(): Size? {
        var result = if (mediaItem.type == MediaType.IMAGE) {
            val filePath = download.update.getFilePath()
            runCatching {
                // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
                // allocating pixels. A width of 0 is treated as no result, so the caller gets null
                // rather than a 0x0 size.
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(filePath, bounds)
                bounds.takeIf { it.outWidth != 0 }?.let { Size(it.outWidth, it.outHeight) }
            }.getOrElse {
                MultiLogger.logError()
                null
            }
        } else {
            val filePath = download.update.getFilePath()
            val fileUri = download.update.getFileUri()
            val retriever = MediaMetadataRetriever()
            try {
                // The stored content URI is used first. The file path is wrapped with Uri.fromFile
                // only when no URI is stored.
                retriever.setDataSource(context, fileUri ?: Uri.fromFile(File(filePath)))
                // Both keys must be present, or the result is null. A value that toInt cannot
                // parse throws, and the catch below turns that into null.
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.let { width ->
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.let { height ->
                        Size(width.toInt(), height.toInt())
                    }
                }
            } catch (e: Throwable) {
                MultiLogger.logError()
                null
            } finally {
                // This runs on success and on failure, so the retriever is released on every path.
                retriever.release()
            }
        }
        if (result != null) {
            // Size.toString produces width, "x", height, for example 1920x1080.
            download.update.setResolution(result.toString())
        }
        return result
    }
}
