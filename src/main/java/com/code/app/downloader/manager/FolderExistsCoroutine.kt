/*
 * Reports whether anything exists at the folder's absolute path, as seen by the SAF manager.
 */
package com.code.app.downloader.manager

import com.code.app.safhelper.SafManager
import java.io.File

suspend fun folderExistsCoroutine(
    sam: SafManager,
    folder: File
): Boolean = sam.fileExists(folder.absolutePath)
