package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for one of Fetch2's internal command runnables (Fetch2 is not served) under the short
 * name the app posts it by: fetches the server's response (headers and length) for a URL.
 */
public final class s implements Runnable {

    private final FetchImpl fetch;
    private final String url;
    private final java.util.Map<String, String> headers;
    private final Func<? super com.tonyodev.fetch2.Error> onError;
    private final Func<? super com.tonyodev.fetch2core.Downloader.Response> onResult;

    public s(FetchImpl fetch, String url, java.util.Map<String, String> headers, Func<? super com.tonyodev.fetch2.Error> onError, Func<? super com.tonyodev.fetch2core.Downloader.Response> onResult) {
        this.fetch = fetch;
        this.url = url;
        this.headers = headers;
        this.onError = onError;
        this.onResult = onResult;
    }

    @Override
    public void run() {
        fetch.getServerResponse(url, headers, onResult, onError);
    }
}
