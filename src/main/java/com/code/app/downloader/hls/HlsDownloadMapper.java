package com.code.app.downloader.hls;

import android.content.Context;

import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;

import download.HlsDownload;

/**
 * Turns a download the app tracks into the stored HLS record (the reverse of the list loader's
 * record-to-update step). A new record starts with no bytes or segments fetched (the index of the
 * last written segment is -1, as a new segment downloader's); its status is the update's, QUEUED
 * when it has none.
 */
public final class HlsDownloadMapper {

    public final HlsDownloadManager manager;

    public HlsDownloadMapper(HlsDownloadManager manager) {
        this.manager = manager;
    }

    /** The context of the HLS manager. */
    public Context getContext() {
        return manager.context;
    }

    /** A new stored record for the update. */
    public HlsDownload toDownload(DownloadUpdate update) {
        DownloadStatus status = update.getStatus() != null ? update.getStatus() : DownloadStatus.QUEUED;
        String url = update.getDownloadUrl() != null ? update.getDownloadUrl() : "";
        return new HlsDownload(update.getDownloadId(), url,
                update.getDownloadOriginalUrl() != null ? update.getDownloadOriginalUrl() : url,
                update.getDownloadTitle() != null ? update.getDownloadTitle() : "",
                update.getDownloadFile() != null ? update.getDownloadFile() : "",
                update.getDownloadThumb(), update.getDownloadGroupUid(), update.getDownloadGroupTitle(),
                update.getDownloadMimeType(), update.isImage(), update.isVideo(),
                update.getCreatedAt() != null ? update.getCreatedAt().getTime() : System.currentTimeMillis(),
                update.getMetadata(), 0L, 0L, status.name(), 0, -1, 0L,
                update.getRegionLength(), update.getRegionStart(), update.getRegionEnd(),
                update.getDownloadFileUri() != null ? update.getDownloadFileUri().toString() : null,
                update.getBandwidth(), update.getMediaUrl(), 0, 0, 0L, 0L, status.name(), 0, -1, 0L);
    }

    /** The stored record for an update read from the old JSON backup; the same as {@link #toDownload}. */
    public HlsDownload toEntity(DownloadUpdate update) {
        return toDownload(update);
    }
}
