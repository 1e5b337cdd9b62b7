/*
 * Rename callback for a download. It builds a full file name in the same folder as the downloaded
 * file, sends a RenameFile command for the download's id, and may show an ad.
 */
package com.code.app.view.download

import com.code.app.downloader.DownloadCommandProcessor
import com.code.app.utils.FileUtils
import com.videodownloader.imgurvideodownloader.R
import java.io.File
import app.download.action.RenameFile
import com.quatera.lib.AdInterface

class RenameDownloadAction(
    private val ext: String,
    private val fileName: String,
    private val downloadedFile: File,
    private val fragment: DownloadListFragment,
    private val download: DownloadItem
) : (String?) -> Unit {
  override fun invoke(newName: String?) {
    // A null name does nothing and shows no message.
    if (newName != null) {
      var fullName = newName
      if (fullName.isNotEmpty()) {
        // A name with no extension gets the original one, so "clip" with ext "mp4" becomes
        // "clip.mp4", while "clip.avi" is kept as typed.
        if (File(fullName).extension.isEmpty()) {
          fullName = "$fullName.$ext"
        }
        // An unchanged name sends no command and shows no ad; the comparison uses the raw text,
        // before sanitizeFileName runs.
        if (fullName != fileName) {
          val targetFile = File(downloadedFile.parentFile, FileUtils.sanitizeFileName(fullName))
          (fragment.viewModel.downloader as DownloadCommandProcessor)
              .dispatch(RenameFile(download.update.downloadId, targetFile.absolutePath))
          fragment.getActivity()?.let { activity ->
            (fragment.adManager
                .get() as AdInterface)
                .showAd(3, activity)
          }
        }
      } else {
        // An empty name posts error_file_empty to the view model's message.
        fragment.viewModel.message.setValue(fragment.context?.getString(R.string.error_file_empty))
      }
    }
  }
}
