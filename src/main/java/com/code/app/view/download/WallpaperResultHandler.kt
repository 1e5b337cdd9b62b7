/*
 * Closes the loading dialog and then posts the result of setting a wallpaper as a view model
 * message.
 */
package com.code.app.view.download

import android.content.Context
import com.code.data.datastore.MultiLogger
import com.videodownloader.imgurvideodownloader.R
import dialogs.LoadingDialog

internal class WallpaperResultHandler(private val viewModel: DownloadListViewModel) :
        (Boolean?, Throwable?) -> Unit {
    override fun invoke(status: Boolean?, throwable: Throwable?) {
        try {
            // A failure while cancelling the dialog is logged and does not stop the result
            // message.
            LoadingDialog.dialog?.cancel()
        } catch (e: Throwable) {
            MultiLogger.logError()
        }
        // The dialog reference is cleared in every case, even if cancelling failed.
        LoadingDialog.dialog = null
        // A failure posts the throwable's message, which may be null; otherwise a success message
        // is posted. postValue lets this run off the main thread.
        if (throwable != null) {
            viewModel.message.postValue(throwable.message)
            MultiLogger.logError()
        } else {
            val context = viewModel.context.get() as Context
            viewModel.message.postValue(
                    context.getString(R.string.message_wallpaper_set_succeeded)
            )
        }
    }
}
