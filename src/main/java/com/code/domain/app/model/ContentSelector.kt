package com.code.domain.app.model

/**
 * How the app reads one site, as given in the remote app configuration (JSON field names as
 * written there). parser, ws (WebView script), wsjn (WebView script for JSON data), wr (watched
 * resources), cv/cvEx (URL rewrite rules), erls (URLs meaning "not found"), patIf (the site's
 * ContentPattern) and rlgnIf (its RequireLoginInfo) are stored encrypted and decoded by the
 * callers; pat and rlgnInfo hold the decoded pattern and login info once read. The repost*
 * fields tell where a downloaded file can be shared back to.
 */
class ContentSelector {
    var parser: String = ""
    var ws: String = ""
    var wsjn: String? = null
    var wr: String = ""
    var cv: String = ""
    var cvEx: String? = null
    var erls: String? = null
    var bl: List<String>? = null
    var bljn: List<String>? = null
    var jnpes: List<String>? = null
    var useWSPE: Boolean = false
    var useWSJNPE: Boolean = false
    var useUAPC: Boolean = false
    var allowAds: Boolean = false
    var wsDla: Long? = null
    var wsjnDla: Long? = null
    var vidato: Boolean? = null
    var useIdTit: Boolean = false
    var dlHl: Boolean = false
    var patlv2: Boolean? = null
    var patIf: String? = null
    var rlgnIf: String? = null
    var rlgnfc: Boolean = false
    var repostSite: String? = null
    var repostSitePrefer: Boolean = false
    var repostAppPkg: String? = null
    var repostAppPkgLite: String? = null
    var repostAppName: String? = null
    var repostIntent: String? = null

    /** Decoded from patIf after loading; not part of the JSON. */
    @Transient
    var pat: ContentPattern? = null

    /** Decoded from rlgnIf after loading; not part of the JSON. */
    @Transient
    var rlgnInfo: RequireLoginInfo? = null
}
