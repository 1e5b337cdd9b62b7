package com.code.app.downloader.hls

import com.code.app.safhelper.StorageHelperHolder

internal suspend fun HlsDownloadManager.ResolveFileUriCoroutine(f: String) : String? {
    // A null from canAccessPath is returned to the caller as is.
    return StorageHelperHolder.get(context).canAccessPath(context, f)
}
