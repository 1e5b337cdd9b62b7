package com.code.app.downloader.model

import com.google.gson.Gson

/**
 * The trim regions of a file, each a [start, end] pair in milliseconds (an end of 0 means up to
 * the end of the media). A download keeps them as JSON.
 */
class Regions : ArrayList<LongArray>() {
    /** The regions as a JSON array of pairs, written with gson, or with a plain Gson when null. */
    fun toJson(gson: Gson?): String = (gson ?: Gson()).toJson(this)
}
