package util

/**
 * The value of [key] in an HLS tag line written as KEY="value" (quotes removed) or KEY=value;
 * null when the line has no such attribute.
 */
fun String.readAttribute(key: String): String? {
    val match = Regex("(?:^|[:,])" + Regex.escape(key) + "=(\"([^\"]*)\"|[^,]*)").find(this) ?: return null
    return match.groups[2]?.value ?: match.groupValues[1]
}

/**
 * The unquoted value of [key] in an HLS tag line written as KEY=value (up to the next comma);
 * an empty string when the line has no such attribute.
 */
fun String.readRawAttribute(key: String): String {
    val match = Regex("(?:^|[:,])" + Regex.escape(key) + "=([^,]*)").find(this) ?: return ""
    return match.groupValues[1].trim()
}

/** The element at [index] when it is not past [lastIndex], else null. */
fun <T> List<T>.getOrNullUpTo(index: Int, lastIndex: Int): T? = if (index <= lastIndex) getOrNull(index) else null
