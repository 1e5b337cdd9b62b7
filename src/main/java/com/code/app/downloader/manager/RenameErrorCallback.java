/*
 * Handles a failed extras replacement during a rename: it logs, hands the caller's callback the
 * update with a null second argument, then, if the manager still finds the download, attaches an
 * error naming the target file and notifies listeners of ERROR.
 */
package com.code.app.downloader.manager;

import com.code.app.downloader.DownloadChangeHandler;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.data.datastore.MultiLogger;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;
import kotlin.jvm.functions.Function2;
import logging.AppLogHolder;

import java.io.File;

public final class RenameErrorCallback implements Func {

    public final Function2 callback;
    public final DownloadUpdate downloadUpdate;
    public final DownloadManagerImpl manager;
    public final int downloadId;
    public final String newFile;

    public RenameErrorCallback(final int downloadId,
                               final DownloadManagerImpl manager,
                               final DownloadUpdate downloadUpdate,
                               final String newFile,
                               final DownloadChangeHandler callback_){
        this.callback = callback_;
        this.downloadUpdate = downloadUpdate;
        this.manager = manager;
        this.downloadId = downloadId;
        this.newFile = newFile;
    }

    @Override
    public final void call(Object obj_) {
        Error error = (Error) obj_;
        MultiLogger logger = AppLogHolder.logger;
        logger.getClass();
        MultiLogger.logError();
        Function2 callback_ = this.callback;
        DownloadUpdate downloadUpdate = this.downloadUpdate;
        // The callback runs even when findDownload returns null below.
        callback_.invoke(downloadUpdate, null);
        DownloadUpdate update = manager.findDownload(downloadId);
        if (update != null) {
            // Only the file name appears: newFile /data/clips/video.mp4 gives Could not rename
            // file to video.mp4, with Fetch's throwable as cause.
            update.setError(new Exception("Could not rename file to " + new File(newFile).getName(), error.getThrowable()));
            DownloadManagerImpl.notifyListeners(manager, DownloadStatus.ERROR, update);
        }
    }
}
