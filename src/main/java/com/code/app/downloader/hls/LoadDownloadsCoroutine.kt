/*
 * Reads all saved HLS downloads from the database, retrying once when the manager reports a
 * database error as handled, and fills in each entry's MIME type and isSelected flag before
 * returning the list; an unrecovered failure gives an empty list.
 */
package com.code.app.downloader.hls

import android.webkit.MimeTypeMap
import com.code.app.downloader.hls.db.dao.getAll
import com.code.app.safhelper.StorageHelperHolder
import download.HlsDownload
import java.io.File

class LoadDownloadsCoroutine(private val manager: HlsDownloadManager) {

    private suspend fun query(): List<HlsDownload> {
        return manager.downloadDao.getAll()
    }

    suspend operator fun invoke(): List<HlsDownload> {
        val list: List<HlsDownload>? = try {
            query()
        } catch (error: Throwable) {
            // A second failure inside this retry is not caught here and reaches the caller.
            if (manager.handleDbError(error)) {
                query()
            } else null
        }

        val queue = list ?: ArrayList()
        val storageHelper = StorageHelperHolder.getStorageHelper(manager.context)
        for (item in queue) {
            // Entries with an empty downloadFile keep their stored MIME type and isSelected.
            if (item.downloadFile.isNotEmpty()) {
                val file = File(item.downloadFile)
                if (item.downloadMimeType.isNullOrEmpty()) {
                    // Guessed from the file extension, e.g. "clip.mp4" looks up "mp4"; may stay
                    // null for unknown extensions.
                    item.downloadMimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(file.extension)
                }
                // Completed files outside the app's own data folder are checked through the storage helper
                if (item.status == "COMPLETED" &&
                    !item.downloadFile.contains("/Android/data/${manager.context.packageName}", ignoreCase = true)
                ) {
                    item.isSelected = storageHelper.fileExists(item.downloadFile)
                } else {
                    item.isSelected = true
                }
            }
        }
        return queue
    }
}
