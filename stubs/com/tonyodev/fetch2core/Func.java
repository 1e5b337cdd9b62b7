package com.tonyodev.fetch2core;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2core.Func} (Fetch2 is not served): the
 * one-method callback the downloader calls with a result.
 */
public interface Func<R> {
    void call(R result);
}
