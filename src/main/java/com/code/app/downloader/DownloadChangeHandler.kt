/*
 * Hands each old/new download update pair to the processor's summaryFlow on the processor's scope.
 */
package com.code.app.downloader

import com.code.app.downloader.model.DownloadUpdate
import kotlinx.coroutines.launch

class DownloadChangeHandler(
    private val processor: DownloadCommandProcessor
) : (DownloadUpdate?, DownloadUpdate?) -> Unit {

    override fun invoke(old: DownloadUpdate?, new: DownloadUpdate?) {
        processor.scope.launch {
            // summaryFlow is read only when the coroutine runs; if it is null then, the pair is
            // dropped.
            processor.summaryFlow?.invoke(old, new)
        }
    }
}
