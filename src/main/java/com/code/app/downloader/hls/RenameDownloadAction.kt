/*
 * Renames a finished download's file through the storage helper on the IO dispatcher. On success
 * it points the HlsDownload record at the new name, path and content URI and asks the manager to
 * save it. The callback receives null on success, an IOException when the rename reports false, or
 * any exception thrown on the way.
 */
package com.code.app.downloader.hls

import com.code.app.safhelper.StorageHelperHolder
import download.HlsDownload
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException

internal class RenameDownloadAction(
    private val newFilePath: String,
    private val manager: HlsDownloadManager,
    private val hlsDownload: HlsDownload,
    private val callback: (Throwable?) -> Unit,
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    /** The form the manager's Java code builds; the last argument is not used. */
    constructor(newFilePath: String, manager: HlsDownloadManager, hlsDownload: HlsDownload, callback: (Throwable?) -> Unit,
        file: File, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(newFilePath, manager, hlsDownload, callback, file)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            val newFile = File(newFilePath)
            val saf = StorageHelperHolder.getStorageHelper(manager.context)
            // Only the rename runs on IO; the record updates and the callback run back on the
            // caller's context.
            val isSuccess = withContext(Dispatchers.IO) {
                MoveFileAction(saf, manager, file, newFile).invoke()
            }
            if (isSuccess) {
                hlsDownload.downloadTitle = newFile.name
                hlsDownload.downloadFile = newFile.absolutePath
                // The lookup may return null, in which case fileUri is set to null.
                val afile = saf.getUriForPath(manager.context, newFilePath, false)
                hlsDownload.fileUri = afile?.toString()
                manager.scheduleSave(hlsDownload)
                callback.invoke(null)
            } else {
                callback.invoke(IOException("Could not rename file"))
            }
        } catch (e: Throwable) {
            callback.invoke(e)
        }
    }
}
