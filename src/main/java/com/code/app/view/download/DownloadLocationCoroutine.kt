package com.code.app.view.download

import com.videodownloader.imgurvideodownloader.R

class DownloadLocationCoroutine(private val fragment: DownloadListFragment) {
  suspend operator fun invoke() {
    // Returns early when detached; a missing or empty saved location shows the select-folder
    // prompt.
    val activity = fragment.activity ?: return
    val location =
        fragment.viewModel.preferences.getString(
            fragment.getString(R.string.pref_key_download_location), null)
    fragment.binding.tvDownloadLocation.text =
        if (location.isNullOrEmpty()) {
          activity.getString(R.string.message_select_download_folder)
        } else {
          location
        }
  }
}
