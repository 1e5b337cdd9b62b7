package hh;

import android.content.Context;

import com.tonyodev.fetch2.FetchConfiguration;

import engine.SinkFactory;

/**
 * Stand-in for Fetch2's {@code FetchConfiguration} (Fetch2 is not served) under the short name and
 * the full constructor the app builds it with. The stand-in uses the context, namespace, limit,
 * progress interval, HTTP downloader, storage resolver, logger, auto start and retry count.
 */
public class f_2 extends FetchConfiguration {

    public final j_2 globalNetworkType;
    public final lh.j_2 logger;
    public final boolean autoStart;
    public final boolean retryOnNetworkGain;
    public final g_2 fileServerDownloader;
    public final boolean fileExistChecksEnabled;
    public final l_2 prioritySort;
    public final long activeDownloadsCheckInterval;
    public final boolean createFileOnEnqueue;
    public final boolean preAllocateFileOnCreation;

    public f_2(Context appContext, String namespace, int concurrentLimit, long progressReportingIntervalMillis,
            nh.a_2 httpDownloader, j_2 globalNetworkType, lh.j_2 logger, boolean autoStart,
            boolean retryOnNetworkGain, g_2 fileServerDownloader, boolean fileExistChecksEnabled,
            SinkFactory storageResolver, l_2 prioritySort, long activeDownloadsCheckInterval,
            boolean createFileOnEnqueue, int maxAutoRetryAttempts, boolean preAllocateFileOnCreation) {
        super(appContext, namespace, concurrentLimit, progressReportingIntervalMillis, httpDownloader,
                storageResolver, maxAutoRetryAttempts);
        this.globalNetworkType = globalNetworkType;
        this.logger = logger;
        this.autoStart = autoStart;
        this.retryOnNetworkGain = retryOnNetworkGain;
        this.fileServerDownloader = fileServerDownloader;
        this.fileExistChecksEnabled = fileExistChecksEnabled;
        this.prioritySort = prioritySort;
        this.activeDownloadsCheckInterval = activeDownloadsCheckInterval;
        this.createFileOnEnqueue = createFileOnEnqueue;
        this.preAllocateFileOnCreation = preAllocateFileOnCreation;
    }
}
