/*
 * Handles Fetch results that keep the file downloader type in line with the parallel-download
 * setting. Mode 0 takes a list of downloads, asks the configured HTTP downloader which type it
 * would use for the first one and, when that disagrees with the config, posts an
 * AllDownloadsActionTask on Fetch's handler with a mode-1 instance for success and a mode-2
 * instance for errors. Mode 1 closes Fetch, clears the manager's reference and schedules a
 * follow-up a second later; mode 2 notifies listeners of an ERROR with an empty update.
 */
package com.code.app.downloader.manager;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.nativeAds.adPlacer.a_2;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.data.datastore.MultiLogger;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.fetch.AllDownloadsAction;
import com.tonyodev.fetch2.fetch.AllDownloadsActionTask;
import com.tonyodev.fetch2.fetch.FetchImpl;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Func;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import logging.AppLogHolder;
import util.ListFactory;

import java.util.LinkedHashSet;
import java.util.List;

public final class FetchListCallback implements Func {

    /**
     * 0 checks the downloader type, 1 restarts Fetch, any other value reports an error.
     */
    public final int mode;
    public final DownloadManagerImpl manager;

    public FetchListCallback(DownloadManagerImpl manager, int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void call(Object obj) {
        switch (this.mode) {
            case 0: {
                DownloadManagerImpl manager = this.manager;
                List list = (List) obj;

                // An empty list leaves firstOrNull null and nothing is checked.
                Download first = (Download) CollectionsKt.firstOrNull(list);
                if (first != null) {
                    FetchImpl fetch = manager.fetch;
                    Downloader.FileDownloaderType downloaderType;
                    if (fetch != null) {
                        FetchConfiguration configuration = fetch.getFetchConfiguration();
                        if (configuration != null) {
                            Downloader httpDownloader = configuration.getHttpDownloader();
                            if (httpDownloader != null) {
                                // The first download is turned into a GET request for the
                                // downloader to judge.
                                Downloader.ServerRequest serverRequest = ListFactory.getServerRequest(first, "GET");
                                Downloader.FileDownloaderType[] supportedTypes = new Downloader.FileDownloaderType[2];
                                Downloader.FileDownloaderType parallel = Downloader.FileDownloaderType.PARALLEL;
                                int i = 0;
                                supportedTypes[0] = parallel;
                                supportedTypes[1] = Downloader.FileDownloaderType.SEQUENTIAL;
                                // A LinkedHashSet keeps PARALLEL ahead of SEQUENTIAL in the
                                // offered set.
                                LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(2));
                                for (; i < 2; i++) {
                                    set.add(supportedTypes[i]);
                                }
                                // A missing Fetch, configuration or HTTP downloader, or a null
                                // answer, all count as SEQUENTIAL, which mismatches when parallel
                                // downloads are enabled.
                                downloaderType = httpDownloader.getRequestFileDownloaderType(serverRequest, set);
                                if (downloaderType == null) {
                                    downloaderType = Downloader.FileDownloaderType.SEQUENTIAL;
                                }
                            } else {
                                downloaderType = Downloader.FileDownloaderType.SEQUENTIAL;
                            }
                        } else {
                            downloaderType = Downloader.FileDownloaderType.SEQUENTIAL;
                        }
                    } else {
                        downloaderType = Downloader.FileDownloaderType.SEQUENTIAL;
                    }

                    // The configured parallel mode no longer matches the downloader in use: run the bulk action, then rebuild Fetch
                    if (manager.downloadConfig.getDownloadFileParallel() && downloaderType != Downloader.FileDownloaderType.PARALLEL
                            || !manager.downloadConfig.getDownloadFileParallel() && downloaderType == Downloader.FileDownloaderType.PARALLEL) {
                        FetchImpl currentFetch = manager.fetch;
                        if (currentFetch != null) {
                            FetchListCallback successCallback = new FetchListCallback(manager, 1);
                            FetchListCallback errorCallback = new FetchListCallback(manager, 2);
                            AllDownloadsAction action = new AllDownloadsAction(currentFetch);
                            // Posting under Fetch's lock after throwExceptionIfClosed means a
                            // closed instance throws here instead of queuing work.
                            synchronized (currentFetch.lock) {
                                currentFetch.throwExceptionIfClosed();
                                // The task takes the error callback before the success callback,
                                // the reverse of the order they are built in above.
                                currentFetch.handlerWrapper.post(new AllDownloadsActionTask(action, currentFetch, errorCallback, successCallback));
                            }
                        }
                    }
                }
                return;
            }
            case 1:
                this.restartFetch(obj);
                return;
            default: {
                DownloadManagerImpl manager = this.manager;
                // An empty DownloadUpdate is sent because the failure is not tied to one download.
                DownloadManagerImpl.notifyListeners(
                        manager,
                        DownloadStatus.ERROR,
                        new DownloadUpdate());
                return;
            }
        }
    }

    // Closes the current Fetch instance and schedules its recreation
    private void restartFetch(Object obj) {
        final DownloadManagerImpl manager = this.manager;

        MultiLogger logger = AppLogHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        MultiLogger.logDebug(logArgs);

        FetchImpl fetch = manager.fetch;
        if (fetch != null) {
            fetch.close();
        }
        // After close the field is null, so code reading manager.fetch sees no instance until it
        // is rebuilt.
        manager.fetch = null;
        // Handler needs a Looper; a thread without one falls back to the main looper.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        new Handler(looper).postDelayed(new a_2(manager, 5), 1000L);
    }
}
