package com.code.app.downloader.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The download manager as its users hold it: the process-wide one comes from
 * {@code DownloadManagerProvider.get}; {@link DownloadManagerImpl} is the one implementation.
 */
public interface DownloadManager2 {

    /** Calls back with true once no download is queued or running any more. */
    void checkAllFinished(Function1<? super Boolean, Unit> callback);
}
