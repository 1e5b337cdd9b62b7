/*
 * Reacts to each download status change pushed to the list fragment. Nothing happens if the
 * fragment has no context, is detached or is being removed. Each status updates the list, shows a
 * message or asks for a full reload. Added, failed, completed and some removed items also send a
 * ResetState command to the downloader.
 */
package com.code.app.view.download

import com.code.app.downloader.DownloadCommandProcessor
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate
import com.videodownloader.imgurvideodownloader.R
import app.download.action.ResetState
import common.isImgurSource
import common.toDownloadItem
import com.code.app.view.main.report.CrashReporter
import java.io.Serializable

internal class DownloadUpdateHandler(private val fragment: DownloadListFragment) :
        (DownloadUpdate, Serializable?) -> Unit {
    override fun invoke(update: DownloadUpdate, extra: Serializable?) {
        // This guard returns before any adapter or view model work, so a late update to a fragment
        // that is going away is dropped.
        if (fragment.context == null || fragment.isDetached || fragment.isRemoving) return
        // With no list adapter there is nothing to update, so the update is ignored.
        val adapter = fragment.listAdapter ?: return

        when (update.status) {
            // The new item is added to the list first, and then ResetState is dispatched.
            DownloadStatus.ADDED -> {
                fragment.addDownloadItem(update.toDownloadItem())
                (fragment.viewModel.downloader as DownloadCommandProcessor).dispatch(ResetState())
            }
            // The start message is not shown when the source is Imgur.
            DownloadStatus.STARTED -> {
                if (!isImgurSource()) {
                    fragment.viewModel.message.value =
                        fragment.context?.getString(R.string.message_start_downloading)
                }
            }
            // The item's row gets the error state before the user message is built.
            DownloadStatus.ERROR -> {
                DownloadListFragment.applyDownloadUpdate(fragment, update)
                (fragment.viewModel.downloader as DownloadCommandProcessor).dispatch(ResetState())
                // An error update with no throwable gets only the general message and is not sent
                // to the crash reporter.
                if (update.error == null) {
                    fragment.viewModel.message.value =
                        fragment.context?.getString(R.string.error_general)
                } else {
                    // Low space is found by a substring match on the error message, so other
                    // wordings of the same problem fall through to the plain message.
                    val noSpaceAvailable =
                            update.error?.message?.contains("No space left") == true
                    var noSpaceAvailableText: String? = ""
                    if (noSpaceAvailable) {
                        noSpaceAvailableText = update.error?.message + "\n"
                    }
                    // If the message contains "No space left", the text shown is that message, a
                    // newline, and then the download folder. Any other message is shown as it is.
                    if (noSpaceAvailableText.isNullOrEmpty()) {
                        fragment.viewModel.message.value = update.error?.message
                    } else {
                        fragment.viewModel.message.value =
                            noSpaceAvailableText + update.downloadFolder
                    }
                    // The report joins the URL, the original URL, the file URI and the file with "
                    // # " between them, and keeps the error as the cause.
                    val e =
                            Exception(
                                    update.downloadUrl +
                                            " # " +
                                            update.downloadOriginalUrl +
                                            " # " +
                                            update.downloadFileUri +
                                            " # " +
                                            update.downloadFile,
                                    update.error
                            )
                    CrashReporter.reportException(e)
                }
            }
            // A finished download changes the counts, so the summary is asked for again.
            DownloadStatus.COMPLETED -> {
                DownloadListFragment.applyDownloadUpdate(fragment, update)
                (fragment.viewModel.downloader as DownloadCommandProcessor).dispatch(ResetState())
            }
            // If the id is not found or is past the adapter's end, the whole list is reloaded and
            // no ResetState is sent.
            DownloadStatus.REMOVED,
            DownloadStatus.DELETED -> {
                val position = fragment.findPositionById(update.downloadId)
                if (position < 0 || position >= adapter.itemCount) fragment.viewModel.reload()
                else {
                    // The item is taken from the adapter but removed from originalList, and
                    // refreshList then rebuilds what is shown.
                    val item = fragment.listAdapter?.getItem(position) as DownloadItem?
                    item?.let {
                        fragment.viewModel.originalList.remove(item)
                        fragment.refreshList()
                    }
                    (fragment.viewModel.downloader as DownloadCommandProcessor).dispatch(ResetState())
                }
            }
            else -> {
                // Any other status just updates the matching row.
                DownloadListFragment.applyDownloadUpdate(fragment, update)
            }
        }
    }
}
