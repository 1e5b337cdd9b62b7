/*
 * Maps one page of download updates off the main thread and then posts it to the view model. Page
 * 0 replaces the whole list, and later pages are appended.
 */
package com.code.app.view.download

import com.code.app.downloader.model.DownloadUpdate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMore(
    viewModel: DownloadListViewModel,
    total: Int,
    page: Int,
    downloadList: List<DownloadUpdate>
) {
    val onlineList =
            withContext(Dispatchers.Default) { mapUpdatesCoroutine(downloadList) }

    // Completion is posted before the list data.
    viewModel.loadMoreCompleted.postValue(true)
    // Page 0 posts the full list as a reset, while later pages post only the new items. For
    // example, with a total of 25, a first page of 20 does not end paging.
    if (page == 0) {
        viewModel.originalList = onlineList
        viewModel.reset.postValue(viewModel.originalList)
    } else {
        viewModel.originalList.addAll(onlineList)
        viewModel.data.postValue(onlineList)
    }
    // Paging ends once the list, with this page, holds the total.
    if (viewModel.originalList.size >= total) viewModel.loadMoreEnd.postValue(true)
}
