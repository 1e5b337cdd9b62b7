package com.code.app.view.download

import android.content.DialogInterface
import com.videodownloader.imgurvideodownloader.R
import kotlin.jvm.internal.Ref
import app.databinding.DownloadInputBinding
import androidx.fragment.app.FragmentActivity

/**
 * Handles the Close button of the add-URL dialog. onCompleted receives true only when tvFileInfo shows the
 * fetch-error text at this moment, and a missing input view gives false.
 */
internal class CopyLinkDialogListener(
    private val owner: DownloadInputFragment,
    private val copiedUrl: Ref.ObjectRef<String?>,
    private val onCompleted: ((Boolean) -> Unit)?,
    private val contentView: DownloadInputBinding,
    private val activity: FragmentActivity,
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        owner.dismissDialogs()
        // Closing cancels the fetch the dialog started for its URL; with no URL there is nothing to
        // cancel.
        copiedUrl.element?.let { owner.socialInteractor.get().cancel(it) }
        onCompleted?.invoke(
            owner.inputView?.tvFileInfo?.text ==
                owner.getDisplayContext().getString(R.string.message_download_fetch_file_error),
        )
        contentView.root.adapter?.let { adapter ->
            if (adapter.selectionEnabled) {
                // The rating prompt appears only when the adapter exists and has selection
                // enabled.
                owner.showRatingPrompt(activity)
            }
        }
    }
}
