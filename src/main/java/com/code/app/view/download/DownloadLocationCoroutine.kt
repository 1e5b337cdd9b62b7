/*
 * Shows the saved download location in tvLocation, read from the view model's preferences; when no
 * location is saved, or it is empty, a prompt to select a folder is shown instead.
 */
package com.code.app.view.download

import com.videodownloader.imgurvideodownloader.R

class DownloadLocationCoroutine(private val fragment: DownloadListFragment) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // If the fragment has no activity, the label is left unchanged.
    val activity = fragment.activity ?: return
    val location =
        fragment.viewModel.preferences.getString(
            fragment.getString(R.string.pref_key_download_location), null)
    fragment.binding.tvLocation.text =
        if (location.isNullOrEmpty()) {
          activity.getString(R.string.message_select_download_folder)
        } else {
          location
        }
  }
}
