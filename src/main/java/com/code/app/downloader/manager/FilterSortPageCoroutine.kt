/*
 * Produces one page of downloads: the manager's list is rebuilt on the IO dispatcher from the
 * fetch and HLS entries, then filtered, sorted, regrouped by state and sliced. The regrouping runs
 * after the sort and keeps order within each group, so the chosen sort applies only inside the
 * downloading, queued and finished groups. FilterSortPageTask wraps the same call as a suspend
 * lambda that can be launched in a scope.
 */
package com.code.app.downloader.manager

import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadSummary
import com.code.app.downloader.model.DownloadUpdate
import com.code.app.downloader.model.SortOrder
import com.tonyodev.fetch2.Download as FetchDownload
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.LinkedList
import java.util.Locale

/**
 * Rebuilds the manager's downloads list on IO, filters it by status and type,
 * sorts it, groups it by state and invokes [callback] with the requested page.
 */
object FilterSortPageCoroutine {

    /**
     * The page index is zero-based, and a page past the end delivers an empty list.
     */
    suspend fun filterSortPage(
        showSummary: Boolean,
        owner: DownloadManagerImpl,
        sort: SortOrder,
        page: Int,
        pageSize: Int,
        callback: ((List<DownloadUpdate>, DownloadSummary) -> Unit)?,
        fetchDownloads: List<FetchDownload>,
        hlsDownloads: List<DownloadUpdate>,
        filterByStatus: DownloadStatus,
        filterByType: Int,
    ) {
        withContext(Dispatchers.IO) {
            ConvertDownloadsCoroutine.convert(owner, fetchDownloads, hlsDownloads)
        }

        // Runs after convert, so it sees the rebuilt list.
        if (showSummary) {
            DownloadManagerImpl.persistDownloads(owner)
        }

        val downloadsList = owner.downloads
        val arrayList = ArrayList<DownloadUpdate>()
        val status = filterByStatus
        for (obj in downloadsList) {
            val downloadUpdate = obj
            // An entry is skipped unless the filter is UNKNOWN or equals its status, DOWNLOADING
            // also admitting STARTED and QUEUED also admitting CANCELLED and ADDED. With filter
            // QUEUED, a CANCELLED entry passes while a PAUSED one is skipped.
            if (status != DownloadStatus.UNKNOWN &&
                status != downloadUpdate.status &&
                (status != DownloadStatus.DOWNLOADING ||
                        downloadUpdate.status != DownloadStatus.STARTED) &&
                (status != DownloadStatus.QUEUED ||
                        downloadUpdate.status != DownloadStatus.CANCELLED &&
                        downloadUpdate.status != DownloadStatus.ADDED)
            ) {
                continue
            }
            // A code outside -1 to 4 matches no entry, so the page comes back empty.
            val type = filterByType
            // Type codes: -1 all, 0 GIF, 1 static image, 2 video, 3 audio, 4 other files.
            if (type == -1 ||
                (type == 0 && downloadUpdate.isGif) ||
                (type == 2 && downloadUpdate.isVideo) ||
                (type == 3 && downloadUpdate.isAudio) ||
                (type == 1 && downloadUpdate.isStaticImage) ||
                (type == 4 && !downloadUpdate.isImage && !downloadUpdate.isVideo && !downloadUpdate.isAudio && !downloadUpdate.isGif)
            ) {
                arrayList.add(obj)
            }
        }

        val filteredList = ArrayList(arrayList)

        // Titles compare lower-cased in Locale.US; null keys come first ascending and last
        // descending, and any other SortOrder keeps the current order.
        when (sort) {
            SortOrder.TITLE_ASC -> filteredList.sortBy { it.downloadTitle?.lowercase(Locale.US) }
            SortOrder.TITLE_DESC -> filteredList.sortByDescending { it.downloadTitle?.lowercase(Locale.US) }
            SortOrder.CREATED_ASC -> filteredList.sortBy { it.createdAt }
            SortOrder.CREATED_DESC -> filteredList.sortByDescending { it.createdAt }
            SortOrder.SIZE_ASC -> filteredList.sortBy { it.totalSize }
            SortOrder.SIZE_DESC -> filteredList.sortByDescending { it.totalSize }
            else -> Unit
        }

        // Page 2 with pageSize 10 gives start 20 and end 30; with 25 entries end is clamped to 25,
        // giving entries 20 to 24.
        val start = page * pageSize

        // Int overflow can make start or end negative; the check before the callback then delivers
        // an empty page.
        var end = start + pageSize
        if (end >= filteredList.size) {
            end = filteredList.size
        }

        // Taken over all filtered entries, not only the page.
        val downloadSummary = owner.getSummary(filteredList)
        val downloadingList = LinkedList<DownloadUpdate>()
        val queuedList = LinkedList<DownloadUpdate>()
        val completedList = LinkedList<DownloadUpdate>()
        for (downloadItem in filteredList) {
            val item = downloadItem
            // COMPLETED and every status not listed fall into the last group.
            when (item.status) {
                DownloadStatus.DOWNLOADING -> downloadingList.add(downloadItem)
                DownloadStatus.CONNECTING,
                DownloadStatus.STARTED,
                DownloadStatus.QUEUED,
                DownloadStatus.ADDED,
                DownloadStatus.ERROR,
                DownloadStatus.CANCELLED,
                DownloadStatus.PAUSED -> queuedList.add(downloadItem)
                else -> completedList.add(downloadItem)
            }
        }

        filteredList.clear()
        filteredList.addAll(downloadingList)
        filteredList.addAll(queuedList)
        filteredList.addAll(completedList)

        if (start >= 0 && start < filteredList.size && start < end) {
            callback?.invoke(filteredList.subList(start, end), downloadSummary)
        } else {
            callback?.invoke(emptyList(), downloadSummary)
        }
    }

}

/**
 * Launchable form of [FilterSortPageCoroutine.filterSortPage] for the list callback's Java code;
 * the last constructor argument is not used.
 */
class FilterSortPageTask(
    private val showSummary: Boolean,
    private val owner: DownloadManagerImpl,
    private val sort: SortOrder,
    private val page: Int,
    private val pageSize: Int,
    private val callback: ((List<DownloadUpdate>, DownloadSummary) -> Unit)?,
    private val fetchDownloads: List<FetchDownload>,
    private val hlsDownloads: List<DownloadUpdate>,
    private val filterByStatus: DownloadStatus,
    private val filterByType: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = FilterSortPageCoroutine.filterSortPage(
        showSummary, owner, sort, page, pageSize, callback, fetchDownloads, hlsDownloads, filterByStatus, filterByType
    )
}
