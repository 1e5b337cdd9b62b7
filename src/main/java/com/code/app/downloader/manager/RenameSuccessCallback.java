package com.code.app.downloader.manager;

import com.code.app.downloader.model.DownloadUpdate;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2core.Func;

import kotlin.jvm.functions.Function2;

/**
 * Runs once the downloader has stored the renamed download's new extras: reloads every download,
 * then {@link DownloadScanCallback} scans the old and new files and reports the change.
 */
public final class RenameSuccessCallback implements Func<Object> {

    public final DownloadManagerImpl manager;
    public final Download newDownload;
    public final String oldFile;
    public final Function2 callback;
    public final DownloadUpdate downloadUpdate;

    public RenameSuccessCallback(DownloadManagerImpl manager, Download newDownload, String oldFile, Function2 callback,
            DownloadUpdate downloadUpdate) {
        this.manager = manager;
        this.newDownload = newDownload;
        this.oldFile = oldFile;
        this.callback = callback;
        this.downloadUpdate = downloadUpdate;
    }

    @Override
    public void call(Object result) {
        DownloadManagerImpl.loadDownloadsWithDefaults(manager, false, 0, Integer.MAX_VALUE,
                new DownloadScanCallback(manager, newDownload, oldFile, callback, downloadUpdate), 56);
    }
}
