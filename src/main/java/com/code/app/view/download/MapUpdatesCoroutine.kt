/*
 * Wraps each update in a DownloadItem in order and returns a mutable list, so later pages can be
 * appended to it.
 */
package com.code.app.view.download

import com.code.app.downloader.model.DownloadUpdate
import com.code.app.view.download.DownloadItem

internal suspend fun mapUpdatesCoroutine(
    downloadList: List<DownloadUpdate>
): MutableList<DownloadItem> {
    return downloadList.map { DownloadItem(it) }.toMutableList()
}
