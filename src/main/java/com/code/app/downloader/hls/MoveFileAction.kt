package com.code.app.downloader.hls

import com.code.app.safhelper.SafManager
import java.io.File

internal class MoveFileAction(
    private val saf: SafManager,
    private val manager: HlsDownloadManager,
    private val file: File,
    private val newFile: File
) {
    operator fun invoke(): Boolean {
        // Returns whatever renameFile reports. Nothing here deletes or checks the source file.
        return saf.renameFile(manager.context, file, newFile)
    }
}
