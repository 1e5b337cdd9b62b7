/*
 * Turns a list-and-summary listener into a one-argument call: each invocation drops the summary
 * and passes only the list to a_2.p.
 */
package com.code.app.downloader.manager

import androidx.datastore.preferences.a_2
import com.code.app.downloader.model.DownloadSummary
import com.code.app.downloader.model.DownloadUpdate

class SummaryListForwarder : (List<DownloadUpdate>, DownloadSummary) -> Unit {
    private val callback = a_2.p

    override fun invoke(list: List<DownloadUpdate>, summary: DownloadSummary) {
        callback.invoke(list)
    }
}
