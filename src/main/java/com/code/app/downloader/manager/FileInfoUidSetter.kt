/*
 * Wraps a FileInfo callback so any non-null result gets the given uid before it is forwarded; null
 * results and exceptions pass through unchanged.
 */
package com.code.app.downloader.manager

import com.code.app.downloader.model.FileInfo

class FileInfoUidSetter(
    private val fileUid: String,
    private val callback: (fileInfo: FileInfo?, exception: Throwable?) -> Unit
) : (FileInfo?, Throwable?) -> Unit {
    override fun invoke(fileInfo: FileInfo?, exception: Throwable?) {
        if (fileInfo != null) {
            fileInfo.uid = fileUid
        }
        callback.invoke(fileInfo, exception)
    }
}
