/*
 * Plays the copied URL in the list fragment when the dialog is confirmed; the dialog and boolean
 * arguments are ignored.
 */
package com.code.app.view.download

import android.content.DialogInterface

internal class CopiedUrlConfirmHandler(
    private val fragment: DownloadListFragment,
    private val copiedUrl: String
) : (DialogInterface?, Boolean) -> Unit {
    override fun invoke(dialog: DialogInterface?, update: Boolean) {
        fragment.playUrl(copiedUrl)
    }
}
