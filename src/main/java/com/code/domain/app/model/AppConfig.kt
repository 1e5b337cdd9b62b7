package com.code.domain.app.model

/**
 * The app's remote configuration (the "app_configs" JSON value; field names as written there).
 * A fresh instance holds the defaults used when nothing was loaded.
 *
 * - One ContentSelector per supported site (ins, fbs, tiks, pis, tws, twchs, rits, tbls, bya,
 *   nimtv, oml, imgr, trill, kik) and genps for generic sites.
 * - Update: versionCode/versionName of the newest build, updateUrl/appStoreUrl where to get it,
 *   forceUpdate with forceUpdateVersion, forceUpdateCancellable, updateTitle/updateMessage.
 * - Rating prompt: showRating, launchMax/actionMax thresholds, forced prompts (forceRating,
 *   forceRatingMax, forceRatingSkips in days), review5, reviewFbk, and the text choices
 *   reviewTitles, reviewMsg with reviewMessages, reviewButtons.
 * - Ads: the source names per ad kind, rwdBis for rewarded downloads.
 * - Links and lists: site, privacy, facebookUrl, twitterUrl, developerSite, apps with
 *   appListTitle, promotion.
 */
class AppConfig {
    var ins: ContentSelector? = null
    var fbs: ContentSelector? = null
    var tiks: ContentSelector? = null
    var pis: ContentSelector? = null
    var tws: ContentSelector? = null
    var twchs: ContentSelector? = null
    var rits: ContentSelector? = null
    var tbls: ContentSelector? = null
    var bya: ContentSelector? = null
    var nimtv: ContentSelector? = null
    var oml: ContentSelector? = null
    var imgr: ContentSelector? = null
    var trill: ContentSelector? = null
    var kik: ContentSelector? = null
    var genps: List<ContentSelector>? = null
    var instagramVideoPattern: String? = null
    var hasRqLgn: Boolean = false
    var prefReso: Boolean = false
    var ibsub: Boolean = false

    var versionCode: Int = 0
    var versionName: String? = null
    var updateUrl: String? = null
    var appStoreUrl: String? = null
    var updateTitle: String? = null
    var updateMessage: String? = null
    var forceUpdate: Boolean = false
    var forceUpdateVersion: Int = 0
    var forceUpdateCancellable: Boolean = false

    var showRating: Boolean = false
    var launchMax: Int = 0
    var actionMax: Int = 0
    var forceRating: Boolean = false
    var forceRatingMax: Int = 0
    var forceRatingSkips: Int = 0
    var review5: Boolean = false
    var reviewFbk: Int = 0
    var reviewTitles: List<String>? = null
    var reviewMsg: Boolean = false
    var reviewMessages: List<String>? = null
    var reviewButtons: List<String>? = null

    var enabledAdSources: List<String>? = ArrayList()
    var bannerAdSources: List<String>? = ArrayList()
    var fullscreenAdSources: List<String>? = ArrayList()
    var nativeDetailsAdSources: List<String>? = ArrayList()
    var nativeBannerAdSources: List<String>? = ArrayList()
    var rewardedAdSources: List<String>? = ArrayList()
    var appOpenAdSources: List<String>? = ArrayList()
    /** Feed ads use the big media layout. */
    var adFeedBigMedia: Boolean = false
    /** List position of the first feed ad. */
    var adFeedFirstItem: Int = 0
    /** Number of list items between two feed ads. */
    var adFeedRotateNumber: Int = 0
    /** The bottom banner is requested as a collapsible banner. */
    var adCollapsibleBanner: Boolean = false
    /** Full-screen ads after an action show on average once in adSeed calls (every call at 1 or less). */
    var adSeed: Int = 0
    var rwdBis: String? = null
    /** Encrypted reward config (limits per hour and day), as rwdBis is for the redeem items. */
    var rwdCf: String? = null

    var site: String? = null
    var privacy: String? = null
    var facebookUrl: String? = null
    var twitterUrl: String? = null
    var developerSite: String? = null
    var apps: ArrayList<App>? = null
    var appListTitle: String? = null
    var promotion: Promotion? = null
}
