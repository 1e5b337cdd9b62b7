package com.tonyodev.fetch2.database;

import android.net.Uri;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

/**
 * Stand-in for Fetch2's {@code DownloadInfo} (Fetch2 is not served) under the short name the app
 * casts to, with the short accessor names it calls. Every record the stand-in downloader hands
 * out is one of these.
 */
public class d_2 extends DownloadInfo implements hh.a_2 {

    public d_2(String namespace, Request request) {
        super(namespace, request);
    }

    /** The id. */
    public int o() {
        return getId();
    }

    /** The URL. */
    public String y() {
        return getUrl();
    }

    /** The file path or content URI string. */
    public String k() {
        return getFile();
    }

    /** The file as a Uri. */
    public Uri l() {
        return getFileUri();
    }

    /** The extras. */
    public Extras j() {
        return getExtras();
    }

    /** Bytes downloaded. */
    public long e() {
        return getDownloaded();
    }

    /** Total bytes, -1 when unknown. */
    public long x() {
        return getTotal();
    }

    /** Bytes per second. */
    public long f() {
        return getDownloadedBytesPerSecond();
    }

    /** Estimated time left in milliseconds. */
    public long i() {
        return getEtaInMilliSeconds();
    }

    /** The status. */
    public Status v() {
        return getStatus();
    }

    /** When the record was created, in epoch milliseconds. */
    public long c() {
        return getCreated();
    }

    /** The error. */
    public Error h() {
        return getError();
    }
}
