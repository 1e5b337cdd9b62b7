/*
 * Click handler that builds and shows a bottom sheet offering to download the app APK. The
 * Download button hands off to StoragePermissionDownloadClickListener, so storage permission is
 * requested before the update consumer runs. The Later button is added without an action.
 */
package com.code.app.view.more

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.download.helpers.DownloadHelper
import com.code.domain.app.model.AppConfig
import com.videodownloader.imgurvideodownloader.R

class ShowDownloadApkSheetAction(private val activity: FragmentActivity, private val fragment: MoreTabFragment, private val config: AppConfig) : (View) -> Unit {

    override fun invoke(it: View) {
        val context = activity
        val sheetView = DownloadHelper.inflateBottomSheet(context)

        sheetView.setTitleFromResource(R.string.message_download_app_apk)
        sheetView.addButtonFromResource(R.string.btn_download, R.drawable.ic_download_black_20dp,
            action = StoragePermissionDownloadClickListener(activity, fragment, config))

        sheetView.addButtonFromResource(R.string.btn_later, R.drawable.ic_close_24px)

        sheetView.show(null)
    }

}
