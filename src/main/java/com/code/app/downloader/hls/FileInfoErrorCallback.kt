/*
 * Adapts a FileInfoUidSetter to a plain two-argument function type by forwarding the info and
 * error unchanged.
 */
package com.code.app.downloader.hls

import com.code.app.downloader.manager.FileInfoUidSetter
import com.code.app.downloader.model.FileInfo

class FileInfoErrorCallback(private val callback: FileInfoUidSetter) : (FileInfo?, Throwable?) -> Unit {
    override fun invoke(info: FileInfo?, error: Throwable?) {
        callback.invoke(info, error)
    }
}
