package com.code.data.scrapper

import com.google.gson.Gson

/**
 * Reads what a scrape produced as JSON into the given type, with the Gson the caller set up.
 */
object ResultParser {
    /** Returns null when [content] is empty; malformed JSON throws Gson's JsonSyntaxException. */
    @JvmStatic
    fun <T> parse(content: String, type: Class<T>, gson: Gson): T? = gson.fromJson(content, type)
}
