package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for one of Fetch2's internal command runnables (Fetch2 is not served) under the short
 * name the app posts it by: retries a download.
 */
public final class q_2 implements Runnable {

    private final FetchImpl fetch;
    private final int id;
    private final Func<? super com.tonyodev.fetch2.Download> onResult;

    public q_2(FetchImpl fetch, int id, Func<? super com.tonyodev.fetch2.Download> onResult) {
        this.fetch = fetch;
        this.id = id;
        this.onResult = onResult;
    }

    @Override
    public void run() {
        fetch.retry(id, onResult, null);
    }
}
