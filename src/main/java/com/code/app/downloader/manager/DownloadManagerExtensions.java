package com.code.app.downloader.manager;

import com.code.app.downloader.model.DownloadSummary;

/**
 * Summary helpers on a download manager.
 */
public final class DownloadManagerExtensions {

    private DownloadManagerExtensions() {
    }

    /** The counts and byte totals of all downloads the manager tracks. */
    public static DownloadSummary getSummary(DownloadManager2 manager) {
        return ((DownloadManagerImpl) manager).getSummary(null);
    }
}
