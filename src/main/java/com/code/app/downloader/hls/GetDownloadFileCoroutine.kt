/*
 * Looks up the file for a download id and deletes it through the storage helper, which must be a
 * SafManagerDelegate. Returns the helper's result.
 */
package com.code.app.downloader.hls

import com.code.app.safhelper.SafManagerDelegate
import com.code.app.safhelper.StorageHelperHolder
import app.download.helpers.ImageLoader

internal suspend fun HlsDownloadManager.GetDownloadFileCoroutine(id: Int) : Boolean {
    val ks = ImageLoader.fileFor(context, id)
    return (StorageHelperHolder.getStorageHelper(context) as SafManagerDelegate).deleteFile(context, ks)
}
