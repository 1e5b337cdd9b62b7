package com.code.app.downloader

import com.code.app.downloader.model.FileInfo
import kotlinx.coroutines.launch

class FileInfoErrorHandler(
    private val processor: DownloadCommandProcessor,
    private val url: String
) : (FileInfo?, Throwable?) -> Unit {

    override fun invoke(info: FileInfo?, error: Throwable?) {
        // progressSink is read when the coroutine runs, not when invoke is called, so a sink
        // cleared in between drops the report.
        processor.scope.launch {
            // Without file info, report a placeholder carrying only the URL and the error.
            processor.progressSink?.invoke(
                info ?: FileInfo(
                    url = url,
                    fileName = "",
                    fileSize = 0L,
                    error = error
                )
            )
        }
    }
}
