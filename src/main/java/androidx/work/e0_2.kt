package androidx.work

import android.content.SharedPreferences
import android.webkit.CookieManager
import java.util.regex.Pattern

/**
 * Two things R8 merged under one short name: an empty options object that the SAF file walk
 * passes to its filter (the no-argument constructor), and the sign-in session helpers of the
 * download dialog, which work on the WebView cookie store (l, j, g).
 */
class e0_2 {

    companion object {
        /** Preference holding the cookie domains of the sites the user signed in to. */
        private const val KEY_SIGNED_IN_DOMAINS = "sign_in_cookie_domains"

        /**
         * Whether the user is signed in: true when the cookies the WebView holds for one of urls
         * contain a match of signedInPattern. No pattern means no way to tell, so false.
         */
        @JvmStatic
        fun l(signedInPattern: String?, urls: List<String?>): Boolean {
            if (signedInPattern.isNullOrEmpty()) return false
            val pattern = Pattern.compile(signedInPattern)
            val cookieManager = CookieManager.getInstance()
            return urls.any { url ->
                val cookies = url?.let { cookieManager.getCookie(it) }
                cookies != null && pattern.matcher(cookies).find()
            }
        }

        /**
         * Writes the WebView cookies to storage and records which of the domains hold a signed-in
         * session, so that g can end them later.
         */
        @JvmStatic
        fun j(preferences: SharedPreferences, domains: List<String>, signedInPattern: String?) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.flush()
            val signedIn = domains.filter { l(signedInPattern, listOf(it)) }
            val known = preferences.getStringSet(KEY_SIGNED_IN_DOMAINS, emptySet()) ?: emptySet()
            preferences.edit().putStringSet(KEY_SIGNED_IN_DOMAINS, known + signedIn).apply()
        }

        /** Ends every sign-in session: the WebView cookies are removed and the record cleared. */
        @JvmStatic
        fun g(preferences: SharedPreferences) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeAllCookies(null)
            cookieManager.flush()
            preferences.edit().remove(KEY_SIGNED_IN_DOMAINS).apply()
        }
    }
}
