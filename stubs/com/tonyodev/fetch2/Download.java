package com.tonyodev.fetch2;

import android.net.Uri;

import com.tonyodev.fetch2core.Extras;

import java.util.Map;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.Download} (Fetch2 is not served): the state of
 * one download as the downloader reports it.
 */
public interface Download {
    int getId();

    String getNamespace();

    String getUrl();

    String getFile();

    Uri getFileUri();

    Priority getPriority();

    NetworkType getNetworkType();

    Map<String, String> getHeaders();

    long getDownloaded();

    long getTotal();

    /** Percent done, or -1 when the total is unknown. */
    int getProgress();

    Status getStatus();

    Error getError();

    long getCreated();

    long getEtaInMilliSeconds();

    long getDownloadedBytesPerSecond();

    Extras getExtras();

    EnqueueAction getEnqueueAction();

    Request getRequest();
}
