package common

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import app.download.helpers.DownloadHelper
import app.download.helpers.ImageLoader
import com.bumptech.glide.Glide
import com.code.app.downloader.model.DownloadUpdate
import com.code.app.sheetview.SheetView
import com.code.app.view.download.DownloadItem

/**
 * Short forms of the download helpers that the download list screens call: the flavour flag, the
 * bottom sheet, the file-too-large check, the list row of an update and image loading.
 */

/** True in the Imgur flavour (see DownloadHelper.isImgurSource). */
val isImgurSource: Boolean
    get() = DownloadHelper.isImgurSource()

/** A bottom sheet inflated for this activity. */
fun FragmentActivity.inflateBottomSheet(): SheetView = DownloadHelper.inflateBottomSheet(this)

/** Whether the failure means the file was too large to process. */
fun isFileTooLarge(throwable: Throwable?): Boolean = DownloadHelper.isFileTooLarge(throwable)

/** The list row that shows this update. */
fun DownloadUpdate.toDownloadItem(): DownloadItem = ImageLoader.toDownloadItem(this)

/** Loads the image at [url] (a path, content uri or web address) into [imageView]. */
fun displayImage(imageView: ImageView, url: String?) {
    Glide.with(imageView).load(url).into(imageView)
}
