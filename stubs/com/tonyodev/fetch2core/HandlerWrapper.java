package com.tonyodev.fetch2core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2core.HandlerWrapper} (Fetch2 is not served): the
 * one background thread on which the downloader runs its commands in order. The app posts through
 * it under the names {@code c} and {@code e} as well as {@code post}.
 */
public class HandlerWrapper {

    private final ExecutorService executor;

    public HandlerWrapper(String namespace) {
        executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, namespace);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void post(Runnable runnable) {
        if (!executor.isShutdown()) {
            executor.execute(runnable);
        }
    }

    public void c(Runnable runnable) {
        post(runnable);
    }

    public void e(Runnable runnable) {
        post(runnable);
    }

    public void close() {
        executor.shutdown();
    }
}
