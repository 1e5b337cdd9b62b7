/*
 * Converts the save file's absolute path to a document URI through the storage helper for the
 * manager's context, returning it untyped.
 */
package com.code.app.downloader.manager

import com.code.app.safhelper.StorageHelperHolder
import java.io.File

suspend fun safPathCoroutine(downloadManager: DownloadManagerImpl, saveFile: File): Any? {
    val sam = StorageHelperHolder.getStorageHelper(downloadManager.context)
    return sam.toDocumentUri(downloadManager.context, saveFile.absolutePath)
}
