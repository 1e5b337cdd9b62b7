/*
 * Dispatches a click to one of several actions picked by kind, casting first and second to the
 * types that branch needs, so each kind must be built with matching arguments or the cast throws
 * ClassCastException. Kind 0 runs a SafFileHandler fallback and closes its dialog. Kind 1 turns
 * the selected rows of a DownloadInputFragment into validated FileInfo entries and either starts
 * them or asks for a folder. Kind 2 shares the item the image viewer is showing, kind 3 opens a
 * repost app for a URL, kind 4 forwards the click and dismisses a bottom bar, and any other kind
 * is handed to o8_2.a with the clicked view.
 */
package com.code.app.safhelper

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import fb.l_2 as BottomBar
import com.code.app.downloader.model.FileInfo
import app.download.helpers.DownloadHelper
import com.code.app.view.download.DownloadInputFragment
import com.code.app.view.download.DownloadListFragment
import com.code.app.view.download.DownloadSelectedAction
import com.code.app.view.download.PickStorageLocationAction
import com.code.app.view.download.SelectedDownloadsAction
import com.code.data.utils.AppNameLoader
import com.code.domain.app.model.ContentSelector
import com.inmobi.media.c8_2
import com.inmobi.media.o8_2
import com.stfalcon.imageviewer.viewer.dialog.d_2
import com.videodownloader.imgurvideodownloader.R
import app.media.viewer.MediaItem as MediaItemRef
import app.download.helpers.ImageLoader
import io.reactivex.rxjava3.internal.operators.observable.z_2
import java.io.File
import kotlin.jvm.internal.Ref
import app.util2.AppUtils

class DownloadActionClickListener(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val handler = first as SafFileHandler
                val dialog = second as AlertDialog
                // The fallback is optional; when fallbackCallback is null only the dialog is
                // dismissed.
                handler.fallbackCallback?.invoke()
                dialog.dismiss()
            }
            1 -> {
                // The URL sits in a Ref holder, so this reads the value it holds at click time,
                // not when the listener was built.
                val url = first as Ref.ObjectRef<String?>
                val shareData = second as DownloadInputFragment
                // The fetch is cancelled even if the activity or input view is gone. After that, the
                // rest of this branch is skipped without a message.
                if (url.element != null) {
                    shareData.socialInteractor.get().cancel(url.element!!)
                }
                val activity = shareData.activity
                if (activity != null) {
                    val downloadView = shareData.inputView
                    if (downloadView != null) {
                        // list collects what will be validated and downloaded, which may be format
                        // entries rather than adapter rows; sourceItems maps each entry back to
                        // its row by reference identity so the row can be found later for
                        // focusing.
                        val list = ArrayList<FileInfo>()
                        val sourceItems = java.util.IdentityHashMap<FileInfo, FileInfo>()
                        // Only rows whose isSelected flag is set are taken; null items are
                        // skipped.
                        repeat(downloadView.adapter.itemCount) { index ->
                            val item = downloadView.adapter.getItem(index) as FileInfo?
                            if (item != null && item.isSelected) {
                                var fileInfo = item
                                
                                // When a format is chosen, that format entry is downloaded instead
                                // of the row, after the row's duration and trim settings are
                                // copied onto it; with no formats or a selectedFormatIndex below 0
                                // the row itself is used.
                                if (fileInfo.hasOptions()) {
                                    val formats = fileInfo.formats
                                    if (!formats.isNullOrEmpty() && fileInfo.selectedFormatIndex >= 0) {
                                        val updatedFormatInfo = formats[fileInfo.selectedFormatIndex]
                                        updatedFormatInfo.duration = fileInfo.duration
                                        updatedFormatInfo.isTrimEnabled = fileInfo.isTrimEnabled
                                        updatedFormatInfo.startTime = fileInfo.startTime
                                        updatedFormatInfo.endTime = fileInfo.endTime
                                        fileInfo = updatedFormatInfo
                                    }
                                }
                                sourceItems[fileInfo] = item
                                
                                // The stored fileName is sanitized and split into base name and
                                // extension; the extension is kept so it can be reapplied if the
                                // rebuilt name has none.
                                val file = File(com.code.app.utils.FileUtils.sanitizeFileName(fileInfo.fileName))
                                val originalNameWithoutExt = file.nameWithoutExtension
                                val originalExt = file.extension
                                
                                // If the sanitized file name has no base name or differs from the item's name, rebuild it from the item's name
                                val setName = if (originalNameWithoutExt.isEmpty() || item.name != originalNameWithoutExt) {
                                    // The row's fileName is used when it has no name.
                                    val name = item.name ?: item.fileName
                                    File(com.code.app.utils.FileUtils.sanitizeFileName(name))
                                } else {
                                    file
                                }
                                
                                // Only the base name is trimmed of surrounding whitespace, and it
                                // also becomes the entry's name.
                                val nameWithoutExt = setName.nameWithoutExtension.trim()
                                val extension = setName.extension
                                fileInfo.name = nameWithoutExt
                                
                                // Extension priority is the rebuilt name's own extension, then the
                                // original one, then none. Example, assuming sanitizing leaves
                                // these names as they are: fileName "clip.mp4" with item.name
                                // "holiday" gives "holiday.mp4", and item.name "holiday.webm"
                                // gives "holiday.webm".
                                val finalFilename = when {
                                    extension.isNotEmpty() -> "$nameWithoutExt.$extension"
                                    originalExt.isNotEmpty() -> "$nameWithoutExt.$originalExt"
                                    else -> nameWithoutExt
                                }
                                fileInfo.fileName = finalFilename
                                
                                // With no extension from either source, and unless
                                // isExtensionFixed is set, the extension File derives from the
                                // string z_2.y returns for the URL is appended; if that is empty
                                // the name stays bare. Both branches add the entry, so every
                                // selected row yields exactly one entry.
                                if (originalExt.isEmpty() && extension.isEmpty()) {
                                    if (!fileInfo.isExtensionFixed) {
                                        val potentialExtension = File(fileInfo.fileName).extension
                                        if (potentialExtension.isEmpty()) {
                                            val mimeType = z_2.y(fileInfo.url, null, null)
                                            if (mimeType.isNotEmpty()) {
                                                val guessedExtension = File(mimeType).extension
                                                if (guessedExtension.isNotEmpty()) {
                                                    val updatedName = "${fileInfo.fileName}.$guessedExtension"
                                                    fileInfo.fileName = updatedName
                                                }
                                            }
                                        }
                                    }
                                    list.add(fileInfo)
                                } else {
                                    list.add(fileInfo)
                                }
                            }
                        }
                        if (list.isNotEmpty()) {
                            // firstInvalidItem keeps only the earliest failing entry in list
                            // order, and that entry is the one given focus.
                            var firstInvalidItem: FileInfo? = null
                            // name and trim time validation
                            val filenameMaxLength = downloadView.resources.getInteger(R.integer.file_name_max_length)
                            val filenameTooLong = downloadView.resources.getString(R.string.error_file_name_too_long)
                            val filenameEmpty = downloadView.resources.getString(R.string.error_file_empty)
                            val fileTimeInvalidMessage = downloadView.resources.getString(R.string.error_invalid_time)
                            var needsUpdate = false
                            // Each entry gets at most one error, checked in this order: empty
                            // name, name longer than file_name_max_length, then bad trim times.
                            // Trim times fail only when trimming is on and duration is positive,
                            // and endTime is either positive but not after startTime or beyond
                            // duration. For example, start 30 and end 20 fails, end 75 with
                            // duration 60 fails, and end 0 passes.
                            for (item in list) {
                                if (item.name.isNullOrEmpty()) {
                                    if (firstInvalidItem == null) {
                                        firstInvalidItem = item
                                    }
                                    item.nameError = filenameEmpty
                                    needsUpdate = true
                                } else if (item.name!!.length > filenameMaxLength) {
                                    if (firstInvalidItem == null) {
                                        firstInvalidItem = item
                                    }
                                    item.nameError = filenameTooLong
                                    needsUpdate = true
                                } else if (item.isTrimEnabled && item.duration > 0L &&
                                    (item.endTime in 1..item.startTime || item.endTime > item.duration)) {
                                    if (firstInvalidItem == null) {
                                        firstInvalidItem = item
                                    }
                                    item.nameError = fileTimeInvalidMessage
                                    needsUpdate = true
                                }
                            }
                            if (needsUpdate) {
                                // The whole list is redrawn so the new nameError texts appear on
                                // their rows.
                                downloadView.adapter.notifyDataSetChanged()
                            }
                            // focus on first invalid item
                            firstInvalidItem?.let { item ->
                                val index = downloadView.adapter.items.indexOf(sourceItems[item] ?: item)
                                if (index >= 0 && index < downloadView.adapter.items.size) {
                                    downloadView.fileListView.scrollToPosition(index)
                                    // Right after scrollToPosition the row may not be laid out
                                    // yet, so both lookups can return null, and focus is then not
                                    // moved.
                                    val viewHolder = downloadView.fileListView.findViewHolderForPosition(index)
                                        ?: downloadView.fileListView.findViewHolderForAdapterPosition(index)
                                    viewHolder?.let {
                                        val etName = it.itemView.findViewById<EditText>(R.id.etName)
                                        etName?.requestFocus()
                                    }
                                }
                            }
                            // Downloads start only when no entry failed validation; otherwise a
                            // toast reports that the list was not validated.
                            if (!needsUpdate) {
                                // A single YouTube or embedded entry blocks the whole batch: the
                                // toast is shown and the method returns before anything starts or
                                // any dialog is dismissed.
                                if (list.any { it.isYoutube || DownloadInputFragment.isYoutubeUrl(it.url) }) {
                                    shareData.showToast(R.string.error_downloads_contains_unsupported_youtube_video)
                                    return
                                }
                                if (list.any { it.isEmbedded }) {
                                    shareData.showToast(R.string.error_downloads_contains_unsupported_embedded_video)
                                    return
                                }
                                // dataPackage holds the always-ask preference, false by default.
                                // When it is true, a bottom sheet offers three destinations, and
                                // each action receives the same list; otherwise downloads start at
                                // once in getDownloadLocation.
                                val dataPackage = shareData.preferences.get()
                                    .getBoolean(shareData.context.getString(R.string.pref_key_download_location_always_ask), false)
                                if (dataPackage) {
                                    val digits = DownloadHelper.inflateBottomSheet(activity)
                                    digits.setTitleFromResource(R.string.message_select_download_folder)
                                    digits.addText(
                                        activity.getString(R.string.message_select_download_folder_submessage, shareData.getDownloadLocation(), shareData.getRecentDownloadLocation()),
                                        false,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        false,
                                        null
                                    )
                                    digits.addButtonFromResource(
                                        R.string.btn_select_folder,
                                        R.drawable.ic_add_black_24dp,
                                        action = PickStorageLocationAction(activity, shareData, list)
                                    )
                                    digits.addButtonFromResource(
                                        R.string.btn_use_default_folder,
                                        R.drawable.ic_folder_black_24dp,
                                        action = DownloadSelectedAction(activity, shareData, list)
                                    )
                                    digits.addButton(
                                        shareData.context.getString(R.string.btn_recent_folder),
                                        R.drawable.ic_history_black_24dp,
                                        false,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        SelectedDownloadsAction(activity, shareData, list)
                                    )
                                    digits.addSpace(16f)
                                    digits.show(null)
                                } else {
                                    shareData.startDownloads(list, shareData.getDownloadLocation(), activity)
                                }
                                // Dialogs are dismissed right after the bottom sheet is shown or
                                // the downloads start.
                                shareData.dismissDialogs()
                            } else {
                                shareData.showToast(R.string.error_download_list_not_validated)
                            }

                        } else {
                            // Reached when no row is selected.
                            shareData.showToast(R.string.error_download_list_empty)
                        }
                    }
                }
            }
            3 -> {
                val fragment = first as DownloadListFragment
                val itemVideo = second as String
                val context = fragment.requireContext()
                // When the app config has no selector for this URL, an empty ContentSelector is
                // passed instead of null.
                val url = AppUtils.findSelectorForUrl(context, AppNameLoader.appConfig, itemVideo) ?: ContentSelector()
                fragment.openRepostApp(url)
            }
            4 -> {
                val listener = first as BottomBar
                val listener2 = second as View.OnClickListener
                // The wrapped listener runs before the bar is dismissed.
                listener2.onClick(v)
                listener.dismiss(1)
            }
            2 -> {
                val fragment = first as DownloadListFragment
                val mediaItems = second as ArrayList<MediaItemRef>
                val viewer = fragment.imageViewerDialog
                // Nothing happens when there is no viewer dialog or no activity.
                if (viewer != null) {
                    val position = (viewer.dialog as d_2)
                        .c.`getCurrentPosition$mediaviewer_release`()
                    val activity = fragment.activity
                    if (activity != null) {
                        // The viewer's current position indexes mediaItems directly, so the list
                        // must be in the same order as the viewer's items.
                        val mediaItem = mediaItems.get(position).url
                        ImageLoader.shareFile(activity, mediaItem, null, null, null, activity.getString(R.string.error_no_activity_handler))
                    }
                }
            }
            else -> o8_2.a(first as o8_2, second as c8_2, v)
        }
    }
}
