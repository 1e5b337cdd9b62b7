/*
 * Splits the stored comma-separated hostnames, drops empty pieces and posts the rest to
 * model.reset as items. For example, "a.com,,b.com" gives two items, and an unset preference gives
 * an empty list.
 */
package com.code.app.view.main.listinput

import com.videodownloader.imgurvideodownloader.R

class LoadWhitelistCoroutine(private val model: ListInputViewModel) {

    operator fun invoke() {
        val whitelist = model.prefs.getString(
            model.context.getString(R.string.pref_key_download_whitelist_hostnames), null
        )?.split(",")?.filter { it.isNotEmpty() }?.map { ListInputItem(it) }

        model.reset.value = (whitelist ?: emptyList()).toMutableList()
    }
}
