/*
 * A Boolean callback that asks the fragment to show its gift box only when given true.
 */
package com.code.app.view.download

import kotlin.jvm.internal.Lambda

class DownloadListRefreshCallback(
    private val fragment: DownloadListFragment
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(forceRefresh: Boolean) {
        if (forceRefresh) {
            fragment.showGiftBox()
        }
    }
}
