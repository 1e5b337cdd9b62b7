package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for one of Fetch2's internal command runnables (Fetch2 is not served) under the short
 * name the app posts it by: resumes the given ids.
 */
public final class z_2 implements Runnable {

    private final java.util.List<Integer> ids;
    private final FetchImpl fetch;
    private final Func<? super java.util.List<com.tonyodev.fetch2.Download>> onResult;

    public z_2(java.util.List<Integer> ids, FetchImpl fetch, Func<? super java.util.List<com.tonyodev.fetch2.Download>> onResult) {
        this.ids = ids;
        this.fetch = fetch;
        this.onResult = onResult;
    }

    @Override
    public void run() {
        fetch.resume(ids, onResult, null);
    }
}
