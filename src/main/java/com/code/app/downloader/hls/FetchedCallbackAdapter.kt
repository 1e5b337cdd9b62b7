/*
 * Wraps a (FileInfo, Throwable?) callback as a Function2, forwarding both arguments to it
 * unchanged.
 */
package com.code.app.downloader.hls

import com.code.app.downloader.model.FileInfo

class FetchedCallbackAdapter(
    private val fetchedCallback: (FileInfo, Throwable?) -> Unit
) : Function2<FileInfo, Throwable?, Unit> {
    override fun invoke(p1: FileInfo, p2: Throwable?) {
        fetchedCallback(p1, p2)
    }
}
