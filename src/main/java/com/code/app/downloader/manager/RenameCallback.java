/*
 * Second step of a rename: given the download from Fetch, it writes the new title and file folder
 * path into a mutable copy of the request extras and asks Fetch to replace the download's extras,
 * handing the outcome to RenameSuccessCallback or RenameErrorCallback.
 */
package com.code.app.downloader.manager;

import com.code.app.downloader.DownloadChangeHandler;
import com.code.app.downloader.model.DownloadUpdate;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.RequestInfo;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.MutableExtras;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class RenameCallback implements Func {
    public final String title;
    public final String newFile;
    public final DownloadManagerImpl manager;
    public final String oldFile;
    /**
     * Held as Function2 and cast back to DownloadChangeHandler when the error callback is built.
     */
    public final Function2 callback;
    public final DownloadUpdate downloadUpdate;
    public final int downloadId;


    public RenameCallback(final String title,
                          final String newFile,
                          final DownloadManagerImpl manager,
                          final String oldFile,
                          final DownloadChangeHandler callback,
                          final DownloadUpdate downloadUpdate,
                          final int downloadId){
        this.title = title;
        this.newFile = newFile;
        this.manager = manager;
        this.oldFile = oldFile;
        this.callback = callback;
        this.downloadUpdate = downloadUpdate;
        this.downloadId = downloadId;
    }

    @Override
    public final void call(Object obj_) {
        Download newDownload = (Download) obj_;

        DownloadInfo download = (DownloadInfo) newDownload;

        RequestInfo requestData = download.getRequest();
        MutableExtras extras = requestData.getExtras().toMutableExtras();
        // A null title throws NullPointerException before any extras are written or sent.
        Objects.requireNonNull(title);
        extras.putString("data_title", title);
        extras.putString("data_file_folder_path", newFile);
        requestData.setExtras(extras);

        Fetch fetch = this.manager.getFetch();
        // replaceExtras uses the id of the received download, while the error callback looks up
        // the stored downloadId.
        int id_ = download.getId();
        RenameSuccessCallback successCallback = new RenameSuccessCallback(this.manager, newDownload, this.oldFile, this.callback, this.downloadUpdate);
        RenameErrorCallback errorCallback = new RenameErrorCallback(this.downloadId, this.manager, this.downloadUpdate, this.newFile, (DownloadChangeHandler) this.callback);

        // Both callbacks get the same update and caller callback, so either outcome reaches the
        // caller's handler.
        fetch.replaceExtras(id_, extras, successCallback, errorCallback);
    }
}
