package com.code.app.downloader

import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * A parsed Content-Disposition header: its [type] (such as attachment or inline) and the name,
 * filename, charset and size parameters when given.
 */
data class HeaderParams(
    val type: String,
    val name: String?,
    val filename: String?,
    val charset: Charset?,
    val size: Long?
) {
    companion object {
        /** An RFC 2047 encoded word in Base64 form, =?charset?B?text?=: group 1 the charset, group 2 the text. */
        @JvmField
        val encodedFilenamePattern: Pattern = Pattern.compile("=\\?([^?]+)\\?[Bb]\\?([^?]*)\\?=")
    }
}
