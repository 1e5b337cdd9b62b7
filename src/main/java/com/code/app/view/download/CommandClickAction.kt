/*
 * Runs a stored downloader command when a view is clicked. It then reloads the list, marks the ad
 * controller as after a click, and drops the current selection.
 */
package com.code.app.view.download

import android.view.View
import com.code.app.downloader.DownloadCommandProcessor
import app.download.action.ConfigLoadedEvent

internal class CommandClickAction(
    private val fragment: DownloadListFragment,
    private val command: ConfigLoadedEvent
) : (View) -> Unit {
    override fun invoke(view: View) {
        run {
            (fragment.viewModel.downloader as DownloadCommandProcessor).dispatch(command)
            fragment.viewModel.reload()
            // This is skipped without error when there is no adapter or no ad controller.
            fragment.listAdapter?.adController?.afterClick = true
            fragment.selectedIds.clear()
            // Selected ids are cleared before the action mode ends, so it finishes with an empty
            // selection.
            fragment.actionMode?.finish()
        }
    }
}
