package com.code.app.downloader.manager

import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadSummary
import com.code.app.downloader.model.DownloadUpdate
import com.code.app.downloader.model.SortOrder
import com.code.data.datastore.MultiLogger

/**
 * Receives the loaded HLS downloads and asks fetch for its downloads,
 * which are then filtered, sorted and paged by [DownloadListCallback].
 *
 * On any failure the current downloads list and its summary are reported
 * to [callback].
 */
class ReloadDownloadsLambda(
    private val owner: DownloadManagerImpl,
    private val callback: ((List<DownloadUpdate>, DownloadSummary) -> Unit)?,
    private val showSummary: Boolean,
    private val sort: SortOrder,
    private val page: Int,
    private val pageSize: Int,
    private val filterByStatus: DownloadStatus,
    private val filterByType: Int,
) : (List<DownloadUpdate>) -> Unit {
    override fun invoke(hlsDownloads: List<DownloadUpdate>) {
        try {
            // When fetch is inactive, this returns without invoking the callback.
            if (!owner.isFetchActive()) {
                return
            }
            val fetch = owner.getFetch()
            // The HLS list is passed along so it can be merged with the fetch results.
            fetch.getDownloads(
                DownloadListCallback(
                    owner,
                    showSummary,
                    sort,
                    page,
                    pageSize,
                    callback,
                    hlsDownloads,
                    filterByStatus,
                    filterByType,
                )
            )
        } catch (err: Throwable) {
            // On any failure the full list is reported, unfiltered, unsorted and unpaged. A null
            // callback receives nothing.
            MultiLogger.logError()
            callback?.invoke(owner.downloads.toList(), owner.getSummary(null))
        }
    }
}
