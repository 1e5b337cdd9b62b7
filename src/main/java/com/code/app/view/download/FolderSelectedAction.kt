/*
 * Handles the folder the user picked. A non-empty path is shown in tvLocation and saved under the
 * same download-location preference key that DownloadLocationCoroutine reads.
 */
package com.code.app.view.download

import com.quatera.lib.AdProviderRegistry
import androidx.fragment.app.FragmentActivity
import com.videodownloader.imgurvideodownloader.R
import prefs.PreferenceHelper

class FolderSelectedAction(
    private val fragment: DownloadListFragment,
    private val activity: FragmentActivity
) : (String) -> Unit {
  override fun invoke(selectedFolder: String) {
    if (selectedFolder.isNotEmpty()) {
      fragment.binding.tvLocation.text = selectedFolder
      PreferenceHelper.getDefaultSharedPreferences(activity)
          .edit()
          .putString(fragment.getString(R.string.pref_key_download_location), selectedFolder)
          .apply()
    }
    (fragment.adManager.get() as AdProviderRegistry).setAdsEnabled(true)
  }
}
