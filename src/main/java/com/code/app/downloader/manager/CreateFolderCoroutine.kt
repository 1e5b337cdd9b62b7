/*
 * Creates the folder through the SAF manager only when nothing exists at its absolute path, so an
 * existing folder is left untouched.
 */
package com.code.app.downloader.manager

import com.code.app.safhelper.SafManager
import java.io.File

suspend fun createFolderCoroutine(
    sam: SafManager,
    folder: File,
    downloadManager: DownloadManagerImpl
) {
    if (!sam.fileExists(folder.absolutePath)) {
        sam.createFolder(downloadManager.context, folder)
    }
}
