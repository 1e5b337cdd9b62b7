/*
 * Keeps the seven settings passed to its constructor, without checking them, and returns each one
 * unchanged from its getter.
 */
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

import engine.SinkFactory;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.FetchConfiguration} (Fetch2 is not served): the
 * settings one downloader instance is built with.
 */
public class FetchConfiguration {

    private final Context appContext;
    private final String namespace;
    private final int concurrentLimit;
    private final long progressReportingIntervalMillis;
    private final Downloader httpDownloader;
    private final SinkFactory storageResolver;
    private final int maxAutoRetryAttempts;

    public FetchConfiguration(Context appContext, String namespace, int concurrentLimit,
            long progressReportingIntervalMillis, Downloader httpDownloader, SinkFactory storageResolver,
            int maxAutoRetryAttempts) {
        this.appContext = appContext;
        this.namespace = namespace;
        this.concurrentLimit = concurrentLimit;
        this.progressReportingIntervalMillis = progressReportingIntervalMillis;
        this.httpDownloader = httpDownloader;
        this.storageResolver = storageResolver;
        this.maxAutoRetryAttempts = maxAutoRetryAttempts;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getNamespace() {
        return namespace;
    }

    public int getConcurrentLimit() {
        return concurrentLimit;
    }

    public long getProgressReportingIntervalMillis() {
        return progressReportingIntervalMillis;
    }

    public Downloader getHttpDownloader() {
        return httpDownloader;
    }

    public SinkFactory getStorageResolver() {
        return storageResolver;
    }

    public int getMaxAutoRetryAttempts() {
        return maxAutoRetryAttempts;
    }
}
