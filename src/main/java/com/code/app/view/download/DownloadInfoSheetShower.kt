/*
 * Shows a bottom sheet describing one download in the fragment's list, with Open and Rename
 * buttons where they apply. For images and videos it first shows a cancellable loading dialog,
 * loads file details on the IO dispatcher, and dismisses the dialog through ListFactory's shared
 * loadingDialog reference before building the sheet.
 */
package com.code.app.view.download

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.download.helpers.DownloadHelper
import app.media.viewer.MediaType
import com.code.app.downloader.model.DownloadStatus
import com.code.data.datastore.MultiLogger
import com.videodownloader.imgurvideodownloader.R
import app.databinding.CompletedDownloadItemBinding as LayoutDownloadInfoBinding
import dialogs.ListFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadInfoSheetShower(
    private val fragment: DownloadListFragment,
    private val position: Int
) : com.code.app.view.main.reward.SuspendAction {

    /** Launched from the download menu's Info item. */
    override suspend fun invoke() = show()

    suspend fun show() {
        // Returns without showing anything when the fragment has no context, no adapter or no item
        // at the position.
        val activity = fragment.context ?: return
        val adapter = fragment.listAdapter ?: return

        val item = adapter.getItem(position) as DownloadItem? ?: return
        val fileName = item.update.fileName
        val mediaItem = DownloadHelper.createMediaInfo(item.update.downloadFileUri, fileName)

        if (mediaItem.type == MediaType.IMAGE || mediaItem.type == MediaType.VIDEO) {
            ListFactory.showLoadingDialog(
                activity,
                R.raw.defaultloading,
                ImageView.ScaleType.FIT_CENTER,
                activity.getString(R.string.message_get_file_info),
                true,
                activity.getString(R.string.btn_cancel),
                false,
            ) { dialog, _ ->
                dialog.cancel()
            }

            // Suspends until the file information is loaded, then resumes on the caller's
            // dispatcher to build views.
            withContext(Dispatchers.IO) {
                FileInfoLoader(mediaItem, item, activity).load()
            }

            // Cancel failures are only logged; the shared reference is cleared either way.
            try {
                ListFactory.loadingDialog?.cancel()
            } catch (e: Throwable) {
                MultiLogger.logError()
            }
            ListFactory.loadingDialog = null
        }

        val binding = DataBindingUtil.inflate<LayoutDownloadInfoBinding>(
            LayoutInflater.from(fragment.requireContext()),
            R.layout.layout_download_info,
            null,
            false
        )

        // Binds the item to variable id 1 of the generated binding and applies it at once, so the
        // view is filled before it is attached.
        binding.setVariable(1, item)
        binding.executePendingBindings()

        val sheetView = DownloadHelper.inflateBottomSheet(fragment.requireActivity())

        sheetView.container?.addView(binding.root)

        sheetView.setTitle(item.update.title ?: "", false, null, null, null)

        // Open needs a file name; Rename appears only for completed downloads.
        if (item.update.fileName.isNotEmpty()) {
            sheetView.addButtonFromResource(R.string.btn_open_file, R.drawable.ic_open_in_browser_black_24dp, false) { _ ->
                fragment.showMediaOverlay(position, null)
            }
        }

        if (item.update.status == DownloadStatus.COMPLETED) {
            sheetView.addButtonFromResource(R.string.btn_rename_file, R.drawable.ic_edit_black_24dp, false) { _ ->
                fragment.showRenameDialog(item)
            }
        }

        sheetView.show(null)
    }
}
