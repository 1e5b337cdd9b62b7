/*
 * Returns the URL to scrape. When the selector's short-URL pattern, or the default one, captures
 * group 1 in the media URL, the repository resolves it to a canonical URL; otherwise the input
 * comes back unchanged.
 */
package com.code.data.datastore

import com.code.domain.app.model.ContentSelector

internal class ResolveShortUrlAction(
    private val repository: PostRepository,
    private val mediaUrl: String,
    private val contentSelector: ContentSelector
) : () -> String {
    override fun invoke(): String {
        return contentSelector.pat?.patShortUrl.let {
            // The default matches any URL containing "pin.it", where the dot matches any
            // character.
            val patShortUrl = it ?: ".*(pin.it).*"
            var finalUrl = mediaUrl
            // Resolution runs only when group 1 captured something; a URL with no match skips the
            // network call entirely.
            if (Regex(patShortUrl).find(mediaUrl)?.groups?.get(1) != null) {
                finalUrl = try {
                    repository.canonicalUrl(mediaUrl, contentSelector, 0)
                } catch (e: Throwable) {
                    // Host-lookup failures are rethrown wrapped in NetworkUnavailableException; other errors propagate
                    // as they are.
                    if (e.message?.contains("Unable to resolve host") == true) {
                        throw errors.NetworkUnavailableException(e)
                    } else throw e
                }
            }
            return@let finalUrl
        }
    }
}
