/*
 * Fills in the download-whitelist dialog with a fixed title and summary, the binding's root view
 * and a Close button, and makes it non-cancelable.
 */
package com.code.app.view.main.listinput

import app.databinding.DialogContentBindings
import dialog.AlertDialogBuilder
import com.videodownloader.imgurvideodownloader.R

class WhitelistAlertAction(private val mainView: DialogContentBindings) : (AlertDialogBuilder) -> Unit {

    private val title = R.string.pref_title_download_whitelist_hostnames
    private val message = R.string.pref_summary_download_whitelist_hostnames

    override operator fun invoke(alert: AlertDialogBuilder) {
        alert.apply {
            // Inside apply, a bare `title` would refer to the builder's own property, so the class
            // field is named explicitly.
            title = this@WhitelistAlertAction.title
            message = this@WhitelistAlertAction.message
            cancelable = false
            view = mainView.root
            setPositiveButton(R.string.btn_close, null)
        }
    }
}
