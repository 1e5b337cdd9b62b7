package com.code.domain.app.model

/**
 * An in-app promotion read from the remote app configuration (JSON field names as written).
 * The dialog shows title, message and up to three buttons; banners are image URLs whose
 * clicks open the link at the same index of bannerLinks. showCount is how many dismissals
 * are allowed before the promotion stops coming back; excludes lists package names that,
 * when installed, hide it.
 */
class Promotion {
    var id: String? = null
    var title: String? = null
    var message: String? = null
    var iconUrl: String? = null
    var cta: String? = null
    var btnNeu: String? = null
    var btnNeg: String? = null
    var link: String? = null
    var banners: List<String>? = null
    var bannerLinks: List<String>? = null
    var excludes: List<String>? = null
    var showCount: Int = 1
}
