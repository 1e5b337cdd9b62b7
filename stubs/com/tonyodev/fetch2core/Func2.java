package com.tonyodev.fetch2core;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2core.Func2} (Fetch2 is not served): the
 * callback the downloader calls with a result that may be null.
 */
public interface Func2<R> {
    void call(R result);
}
