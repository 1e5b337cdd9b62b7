package com.code.domain.app.model

/**
 * URL patterns of one supported site, read from the selector's patIf JSON: which URLs the site
 * serves (patSupportUrl), how to take the post id out of a URL (patPostId, and a second step
 * patPostIdLevel2), the address to fetch a post by id (patDirUrl, a format with %s), short-link
 * form (patShortUrl) and further named patterns (patExtra, e.g. "clip_id", "video_id").
 */
class ContentPattern {
    var patSupportUrl: String? = null
    var patPostId: String? = null
    var patPostIdLevel2: String? = null
    var patDirUrl: String? = null
    var patShortUrl: String? = null
    var patExtra: Map<String, String>? = null
}
