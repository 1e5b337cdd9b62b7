package fetcher

import io.reactivex.rxjava3.core.Flowable

/**
 * Looks up the media behind a page URL; each service has its own fetcher. The stream carries what
 * the fetcher found and ends with an error when nothing could be found.
 */
interface ContentFetcher {
    fun fetchContent(mediaUrl: String): Flowable<*>
}
