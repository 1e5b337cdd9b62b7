/*
 * Turns a radio-button choice in the download list into a filter on the fragment's view model,
 * then refreshes the list. Buttons in the file-type group set a numeric type filter, and buttons
 * in any other group set a status filter.
 */
package com.code.app.view.download

import android.widget.RadioButton
import com.code.app.downloader.model.DownloadStatus
import com.videodownloader.imgurvideodownloader.R

internal class FilterRadioGroupChangeListener(
    private val fragment: DownloadListFragment,
) : (RadioButton, String) -> Unit {
    private val groupFilterFileType: String = "group_filter_file_type"

    override fun invoke(button: RadioButton, group: String) {
        // The filter buttons carry their title string resource as view id.
        if (group == groupFilterFileType) {
            // Type codes run 0 to 4 in the order gif, image, video, audio, file; an id matching
            // none of them gives -1.
            fragment.viewModel.setFilterByFileType(
                when (button.id) {
                    R.string.title_file_type_gif -> 0
                    R.string.title_file_type_image -> 1
                    R.string.title_file_type_video -> 2
                    R.string.title_file_type_audio -> 3
                    R.string.title_file_type_file -> 4
                    else -> -1
                },
            )
        } else {
            // In a status group, an id matching none of the five titles gives UNKNOWN.
            fragment.viewModel.setFilterByStatus(
                when (button.id) {
                    R.string.title_downloading_only -> com.code.app.downloader.model.DownloadStatus.DOWNLOADING
                    R.string.title_completed_only -> com.code.app.downloader.model.DownloadStatus.COMPLETED
                    R.string.title_paused_only -> com.code.app.downloader.model.DownloadStatus.PAUSED
                    R.string.title_queueing_only -> com.code.app.downloader.model.DownloadStatus.QUEUED
                    R.string.title_fail_only -> com.code.app.downloader.model.DownloadStatus.ERROR
                    else -> com.code.app.downloader.model.DownloadStatus.UNKNOWN
                },
            )
        }
        // The refresh runs after either filter has been set.
        fragment.refreshList()
    }
}
