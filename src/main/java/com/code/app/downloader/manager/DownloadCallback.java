/*
 * Reacts to an engine result for one download; the kind chosen at construction picks whether
 * listeners hear ERROR or QUEUED and whether an error line is logged. Kinds 0 and 1 skip the
 * listener call for a null update, kind 2 comes from the two-argument constructor and reports
 * QUEUED, and any other kind stores the engine's throwable on the update, reports ERROR and logs.
 */
package com.code.app.downloader.manager;

import callbacks.ResultCallback;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.data.datastore.MultiLogger;
import engine.EngineError;
import engine.EngineRequest;
import logging.AppLogHolder;
import ya.d_2;

public final class DownloadCallback implements ResultCallback {

    /**
     * Fixed at construction; only 0, 1 and 2 have their own branches, and every other value takes
     * the default branch.
     */
    public final int kind;
    public final DownloadUpdate update;
    public final DownloadManagerImpl manager;

    public DownloadCallback(DownloadManagerImpl manager, int kind, DownloadUpdate update) {
        this.kind = kind;
        this.update = update;
        this.manager = manager;
    }

    @Override
    public final void accept(Object obj) {
        // obj must be an EngineError for every kind except 2, which takes an EngineRequest; an
        // object of the wrong type throws ClassCastException at the cast.
        switch (this.kind) {
            case 0: {
                EngineError error = (EngineError) obj;
                DownloadManagerImpl owner = this.manager;
                d_2.n(owner, "this$0");
                d_2.n(error, "error");
                DownloadUpdate current = this.update;
                // Cases 0 and 1 accept a null update and then skip the listener call. Only case 0
                // also logs an error line.
                if (current != null) {
                    DownloadManagerImpl.notifyListeners(owner, DownloadStatus.ERROR, current);
                }
                AppLogHolder.instance.getClass();
                MultiLogger.logError();
                return;
            }

            case 1: {
                EngineError error = (EngineError) obj;
                DownloadManagerImpl owner = this.manager;
                d_2.n(owner, "this$0");
                d_2.n(error, "it");
                DownloadUpdate current = this.update;
                if (current != null) {
                    DownloadManagerImpl.notifyListeners(owner, DownloadStatus.ERROR, current);
                }
                return;
            }

            case 2: {
                EngineRequest request = (EngineRequest) obj;
                DownloadManagerImpl owner = this.manager;
                DownloadManagerImpl.notifyListeners(owner, DownloadStatus.QUEUED, this.update);
                return;
            }

            default: {
                EngineError error = (EngineError) obj;
                DownloadManagerImpl owner = this.manager;
                // Unlike cases 0 and 1, this branch reads update directly, so it needs a non-null
                // one; the throwable is stored before listeners are told.
                this.update.setError(error.getThrowable());
                DownloadManagerImpl.notifyListeners(owner, DownloadStatus.ERROR, this.update);
                AppLogHolder.instance.getClass();
                MultiLogger.logError();
                return;
            }
        }
    }

    /**
     * Sets kind to 2, so accept reports QUEUED for this update.
     */
    public DownloadCallback(DownloadManagerImpl manager, DownloadUpdate update) {
        this.kind = 2;
        this.manager = manager;
        this.update = update;
    }
}
