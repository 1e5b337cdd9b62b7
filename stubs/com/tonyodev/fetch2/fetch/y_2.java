package com.tonyodev.fetch2.fetch;

import com.tonyodev.fetch2core.Func;

/**
 * Stand-in for one of Fetch2's internal command runnables (Fetch2 is not served) under the short
 * name the app posts it by: resumes every paused download (after the instance was rebuilt).
 */
public final class y_2 implements Runnable {

    private final FetchImpl fetch;

    public y_2(FetchImpl fetch) {
        this.fetch = fetch;
    }

    @Override
    public void run() {
        fetch.resumeAll(null);
    }
}
