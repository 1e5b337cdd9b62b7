package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for one of Fetch2's internal command runnables (Fetch2 is not served) under the short
 * name the app posts it by: sets the number of downloads that run at once.
 */
public final class b0_2 implements Runnable {

    private final FetchImpl fetch;
    private final int limit;

    public b0_2(FetchImpl fetch, int limit) {
        this.fetch = fetch;
        this.limit = limit;
    }

    @Override
    public void run() {
        fetch.setDownloadConcurrentLimit(limit);
    }
}
