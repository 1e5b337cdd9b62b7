/*
 * Holds one download's changing byte counts, rate, ETA, status, error and file, and reads
 * everything else through the request it keeps.
 */
package com.tonyodev.fetch2.database;

import android.net.Uri;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Extras;

import java.util.Map;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.database.DownloadInfo} (Fetch2 is not served):
 * the stored record of one download. It keeps the request it was made from, so a change to
 * {@link #getRequest()} (extras, enqueue action) is seen by the next command.
 */
public class DownloadInfo implements Download {

    protected String namespace = "";
    protected Request request;
    protected volatile long downloaded;
    protected volatile long total = -1L;
    protected volatile Status status = Status.NONE;
    protected volatile Error error = Error.NONE;
    protected long created = System.currentTimeMillis();
    protected volatile long etaInMilliSeconds = -1L;
    protected volatile long downloadedBytesPerSecond = -1L;
    /** The file the download is written to; changes when the file is renamed. */
    protected String file;

    public DownloadInfo() {
    }

    public DownloadInfo(String namespace, Request request) {
        this.namespace = namespace;
        this.request = request;
        this.file = request.getFile();
    }

    @Override
    public int getId() {
        return request.getId();
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public String getUrl() {
        return request.getUrl();
    }

    @Override
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    @Override
    public Uri getFileUri() {
        return file.startsWith("content://") || file.startsWith("file://")
                ? Uri.parse(file) : Uri.fromFile(new java.io.File(file));
    }

    @Override
    public Priority getPriority() {
        return request.getPriority();
    }

    @Override
    public NetworkType getNetworkType() {
        return request.getNetworkType();
    }

    @Override
    public Map<String, String> getHeaders() {
        return request.getHeaders();
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(long downloaded) {
        this.downloaded = downloaded;
    }

    @Override
    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    @Override
    public int getProgress() {
        // For a total under 1, this stub gives 100 once the download is completed and -1
        // otherwise, and it does not cap the result at 100; Fetch2 gives -1 for such a total and
        // caps at 100.
        if (total <= 0L) {
            return status == Status.COMPLETED ? 100 : -1;
        }
        return (int) (downloaded * 100L / total);
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public Error getError() {
        return error;
    }

    public void setError(Error error) {
        this.error = error;
    }

    @Override
    public long getCreated() {
        return created;
    }

    @Override
    public long getEtaInMilliSeconds() {
        return etaInMilliSeconds;
    }

    public void setEtaInMilliSeconds(long etaInMilliSeconds) {
        this.etaInMilliSeconds = etaInMilliSeconds;
    }

    @Override
    public long getDownloadedBytesPerSecond() {
        return downloadedBytesPerSecond;
    }

    public void setDownloadedBytesPerSecond(long downloadedBytesPerSecond) {
        this.downloadedBytesPerSecond = downloadedBytesPerSecond;
    }

    @Override
    public Extras getExtras() {
        return request.getExtras();
    }

    @Override
    public EnqueueAction getEnqueueAction() {
        return request.getEnqueueAction();
    }

    @Override
    public Request getRequest() {
        // Hands out the kept request itself, so a change to it changes this record; Fetch2 builds
        // a new Request from the record.
        return request;
    }

    @Override
    public String toString() {
        return "DownloadInfo(id=" + getId() + ", url=" + getUrl() + ", file=" + file + ", status=" + status
                + ", downloaded=" + downloaded + ", total=" + total + ")";
    }
}
