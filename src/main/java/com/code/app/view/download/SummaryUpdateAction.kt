/*
 * Callback for a page of download updates: it clears the loading flag and stores the count and
 * summary on the view model. It then runs loadMore in the view model's scope.
 */
package com.code.app.view.download

import androidx.lifecycle.viewModelScope
import com.code.app.downloader.model.DownloadSummary
import com.code.app.downloader.model.DownloadUpdate
import kotlinx.coroutines.launch

class SummaryUpdateAction(private val viewModel: DownloadListViewModel) : Function4<List<DownloadUpdate>, Int, Int, DownloadSummary?, Unit> {
    override fun invoke(downloadList: List<DownloadUpdate>, offset: Int, loadMore: Int, downloadSummary: DownloadSummary?) {
        viewModel.getLoading().setValue(false)
        viewModel.totalDownload = loadMore
        // A null summary keeps the view model's current summary instead of clearing it.
        viewModel.summary = downloadSummary ?: viewModel.getSummary()
        viewModel.viewModelScope.launch { com.code.app.view.download.loadMore(viewModel, loadMore, offset, downloadList) }
    }
}
