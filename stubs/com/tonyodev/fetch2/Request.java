package com.tonyodev.fetch2;

import android.net.Uri;

import engine.EngineRequest;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.Request} (Fetch2 is not served): one download to
 * make, from a URL into a file path or a content URI. Its id is derived from both, as in Fetch2.
 */
public class Request extends RequestInfo implements EngineRequest {

    private final String url;
    private final String file;
    private final int id;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = url.hashCode() * 31 + file.hashCode();
    }

    public Request(String url, Uri fileUri) {
        this(url, fileUri.toString());
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFile() {
        return file;
    }

    public Uri getFileUri() {
        return file.startsWith("content://") || file.startsWith("file://")
                ? Uri.parse(file) : Uri.fromFile(new java.io.File(file));
    }
}
