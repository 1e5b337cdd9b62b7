/*
 * Turns a header-fetch result into a FileInfo callback. With headers present, it builds a FileInfo
 * from the URL, the content length, the uid, and the file name and content type the manager
 * resolves from those headers, and passes no error. With null headers, only the exception is
 * forwarded.
 */
package com.code.app.downloader.manager

import com.code.app.downloader.model.FileInfo

class FileInfoBuilder(
    private val callback: (fileInfo: FileInfo?, exception: Throwable?) -> Unit,
    private val url: String,
    private val manager: DownloadManagerImpl,
    private val fileUid: String
) : (Map<String, String>?, Long, Throwable?) -> Unit {
    override fun invoke(headers: Map<String, String>?, contentLength: Long, exception: Throwable?) {
        if (headers != null) {
            callback.invoke(
                FileInfo(
                    url,
                    fileName = manager.resolveFileName(url, headers),
                    fileSize = contentLength,
                    mimeType = manager.getContentType(headers),
                    uid = fileUid
                ),
                null
            )
        } else {
            callback.invoke(null, exception)
        }
    }
}
