package com.code.app.view.download

import androidx.lifecycle.viewModelScope
import com.code.app.downloader.model.DownloadSummary
import kotlinx.coroutines.launch

/**
 * Takes a loaded page of downloads, clears loading, records the total and summary, then appends
 * the page in the view model scope.
 */
class SummaryUpdateAction(private val viewModel: DownloadListViewModel) : Function4<List<DownloadItem>, Int, Int, DownloadSummary?, Unit> {
    override fun invoke(downloadList: List<DownloadItem>, offset: Int, loadMore: Int, downloadSummary: DownloadSummary?) {
        viewModel.getLoading().k(false)
        viewModel.totalDownload = loadMore
        // A null summary keeps the current one.
        viewModel.summary = downloadSummary ?: viewModel.getSummary()
        viewModel.viewModelScope.launch(block = LoadMoreCoroutine(viewModel, loadMore, offset, downloadList))
    }
}
