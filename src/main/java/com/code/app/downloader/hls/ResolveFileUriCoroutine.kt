package com.code.app.downloader.hls

import com.code.app.safhelper.StorageHelperHolder

internal suspend fun HlsDownloadManager.ResolveFileUriCoroutine(f: String) : Boolean {
    // The storage helper's answer for the path is returned to the caller as is.
    return StorageHelperHolder.getStorageHelper(context).deletePath(context, f)
}
