package com.code.app.downloader.hls

import com.code.app.safhelper.SafManagerDelegate
import com.code.app.safhelper.StorageHelperHolder
import util.getDownloadFile

internal suspend fun HlsDownloadManager.GetDownloadFileCoroutine(id: Int) : Boolean {
    val ks = context.getDownloadFile(id)
    // The cast throws ClassCastException when the held helper is not a SafManagerDelegate.
    return (StorageHelperHolder.get(context) as SafManagerDelegate).canAccessFile(context, ks)
}
