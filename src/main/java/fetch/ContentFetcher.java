package fetch;

import io.reactivex.rxjava3.core.Flowable;

/**
 * Fetches the content behind a URL as a stream.
 */
public interface ContentFetcher {

    Flowable fetch(String url);
}
