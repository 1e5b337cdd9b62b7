package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2.Download;

import java.util.List;

/**
 * Stand-in for one of Fetch2's internal lambdas (Fetch2 is not served) under the name the app uses:
 * the bulk step run before the instance is rebuilt. It pauses every download, so that the rebuilt
 * instance can resume them.
 */
public final class AllDownloadsAction {

    private final FetchImpl fetch;

    public AllDownloadsAction(FetchImpl fetch) {
        this.fetch = fetch;
    }

    public List<Download> run() {
        return fetch.pauseNow(fetch.allIds());
    }
}
