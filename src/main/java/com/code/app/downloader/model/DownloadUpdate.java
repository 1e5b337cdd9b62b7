/*
 * Holds the state of one download (source urls, target file, progress, size, status, media kind
 * and an optional region) and carries it between Android components as a Parcelable. Setters for
 * the url, file path and mime type do more than store: they derive the live-stream flag, the
 * parent folder and the image, video and audio flags, and those setters only ever switch the flags
 * on. writeToParcel and the Parcel constructor must handle fields in the same order, and the
 * constructor rebuilds derived state through the same setters and maps the status ordinal back
 * through a fixed table. Equality is by downloadUid, the hash by file path and url.
 */
package com.code.app.downloader.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.j_2;
import kotlin.text.StringsKt;

public class DownloadUpdate implements Parcelable {

    private int downloadId;

    /**
     * Starts as "" and the Parcel constructor turns a null back into "", so it is non-null unless
     * a caller sets null; equals compares only this field.
     */
    private String downloadUid = "";

    /**
     * Keep non-null: setDownloadUrl and hashCode both call methods on it.
     */
    private String downloadUrl = "";
    private String downloadOriginalUrl;
    private String downloadTitle;
    private String downloadMimeType;
    private String downloadThumb;

    /**
     * Marked transient yet still written to and read from the parcel; transient only affects Java
     * serialization, and writeToParcel lists each field explicitly.
     */
    private transient float downloadProgress;

    private transient long etaInMilliSeconds;

    private transient long downloadedBytesPerSecond;
    private long downloadedBytes;
    private long totalSize;

    /**
     * Keep non-null: setDownloadFile and hashCode call methods on it, and the Parcel constructor
     * replaces a null with "".
     */
    private String downloadFile = "";

    private long regionStart;
    private long regionEnd;
    private long regionLength;

    private DownloadStatus status = DownloadStatus.UNKNOWN;

    /**
     * Derived by setDownloadFile and not parceled; unparceling rebuilds it because the constructor
     * goes through that setter.
     */
    private transient String downloadFolder;
    private Uri downloadFileUri;

    private String downloadGroupUid;
    private String downloadGroupTitle;

    /**
     * Parceled as an int, 1 for true and 0 for false, like the other booleans.
     */
    private transient boolean downloadFileExist;

    private boolean isImage;
    private boolean isVideo;
    private boolean isAudio;

    private Date createdAt = new Date();

    private String metadata;

    private long bandwidth = -1;

    /**
     * Written with writeSerializable; on reading, anything that is not a Throwable becomes null.
     */
    private transient Throwable error;
    /** Text shown on the row of a completed download; null shows none. */
    private transient String message;

    private String mediaUrl;
    private boolean regionDownloadable;

    /**
     * Not parceled; after unparceling it is true only if the restored url starts with "m3u8".
     */
    private transient boolean isLiveVideo;

    /**
     * Transient but still written with writeMap and read back as a HashMap.
     */
    private transient Map<String, String> headers;

    /**
     * Region bounds are -1 until set; bandwidth already starts at -1 from its initializer.
     */
    public DownloadUpdate() {
        regionStart = -1;
        regionEnd = -1;
        bandwidth = -1;
    }

    public final long getRegionLength() {
        return regionLength;
    }

    public final long getRegionStart() {
        return regionStart;
    }

    public final DownloadStatus getStatus() {
        return status;
    }

    // Prefers the thumbnail, then the file uri, then the file path
    public final String getThumbOrFile() {
        String result;
        // An empty or null thumb falls through, e.g. thumb "" with uri null and file "/d/a.mp4"
        // returns "/d/a.mp4"; a non-null uri wins over the path.
        if (downloadThumb == null || downloadThumb.length() == 0) {
            result = downloadFileUri != null ? downloadFileUri.toString() : downloadFile;
        } else {
            result = downloadThumb;
        }
        return result;
    }

    public final long getTotalSize() {
        return totalSize;
    }

    public final boolean isAudio() {
        return isAudio;
    }

    public final boolean isImageAndVideo() {
        // Both flags must be on, which happens when different setters classified the download
        // differently, e.g. mime "image/png" and then a path ending in ".mp4"; GIFs are excluded.
        return isImage && isVideo && !isGif();
    }

    public final boolean isGif() {
        // Both checks are case-sensitive because ignoreCase is false, so mime "IMAGE/GIF" or a
        // file "a.GIF" does not count as a GIF.
        return StringsKt.equals(downloadMimeType, "image/gif", false) || StringsKt.endsWith(downloadFile, ".gif", false);
    }

    public final boolean isImage() {
        return isImage;
    }

    public final boolean isStaticImage() {
        return isImage && !isGif();
    }

    public final boolean isVideo() {
        return isVideo;
    }

    public final void setAudio(boolean isAudio) {
        this.isAudio = isAudio;
    }

    public final void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public final void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    // Also derives the folder and the media kind from the file extension
    public final void setDownloadFile(String downloadFile) {
        this.downloadFile = downloadFile;
        // A null path throws here because length() is called on it; an empty path leaves the
        // folder and media flags unchanged.
        if (this.downloadFile.length() > 0) {
            File file = new File(downloadFile);
            // A directory path is its own folder; otherwise the parent is used, which is null for
            // a bare name such as "a.mp4".
            this.downloadFolder = !file.isDirectory() ? file.getParent() : downloadFile;
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(j_2.k0(file));
            // MimeTypeMap returns null for an unknown extension, in which case no flag changes.
            if (mimeTypeFromExtension != null) {
                // Prefix matching ignores case here, and flags are only set, never cleared, so an
                // earlier ".mp4" path keeps isVideo true after a ".mp3" path is set.
                if (StringsKt.startsWith(mimeTypeFromExtension, "video", true)) {
                    this.isVideo = true;
                }
                if (StringsKt.startsWith(mimeTypeFromExtension, "image", true)) {
                    this.isImage = true;
                }
                if (StringsKt.startsWith(mimeTypeFromExtension, "audio", true)) {
                    this.isAudio = true;
                }
            }
        }
    }

    public final void setDownloadFileExist(boolean downloadFileExist) {
        this.downloadFileExist = downloadFileExist;
    }

    public final void setDownloadFileUri(Uri downloadFileUri) {
        this.downloadFileUri = downloadFileUri;
    }

    public final void setDownloadGroupTitle(String downloadGroupTitle) {
        this.downloadGroupTitle = downloadGroupTitle;
    }

    public final void setDownloadGroupUid(String downloadGroupUid) {
        this.downloadGroupUid = downloadGroupUid;
    }

    public final void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public final void setDownloadMimeType(String downloadMimeType) {
        this.downloadMimeType = downloadMimeType;
        // Unlike setDownloadFile these prefixes are case-sensitive, and audio is matched without a
        // slash; as there, flags are only turned on.
        if (downloadMimeType != null) {
            if (StringsKt.startsWith(downloadMimeType, "video/", false)) {
                this.isVideo = true;
            }
            if (StringsKt.startsWith(downloadMimeType, "image/", false)) {
                this.isImage = true;
            }
            if (StringsKt.startsWith(downloadMimeType, "audio", false)) {
                this.isAudio = true;
            }
        }
    }

    public final void setDownloadOriginalUrl(String downloadOriginalUrl) {
        this.downloadOriginalUrl = downloadOriginalUrl;
    }

    public final void setDownloadProgress(float downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public final void setDownloadThumb(String downloadThumb) {
        this.downloadThumb = downloadThumb;
    }

    public final void setDownloadTitle(String downloadTitle) {
        this.downloadTitle = downloadTitle;
    }

    public final long getBandwidth() {
        return bandwidth;
    }

    public final void setDownloadUid(String downloadUid) {
        this.downloadUid = downloadUid;
    }

    public final Date getCreatedAt() {
        return createdAt;
    }

    // Urls starting with "m3u8" are flagged as live video
    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        if (this.downloadUrl.length() > 0 && StringsKt.startsWith(downloadUrl, "m3u8", false)) {
            this.isLiveVideo = true;
        }
    }

    public final String getDownloadFile() {
        return downloadFile;
    }

    public final void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    public final boolean isDownloadFileExist() {
        return downloadFileExist;
    }

    public final void setDownloadedBytesPerSecond(long downloadedBytesPerSecond) {
        this.downloadedBytesPerSecond = downloadedBytesPerSecond;
    }

    public final Uri getDownloadFileUri() {
        return downloadFileUri;
    }

    public final void setError(Throwable error) {
        this.error = error;
    }

    public final boolean equals(Object obj) {
        if (obj != null) {
            // Any other DownloadUpdate with the same downloadUid is equal, whatever its file or
            // url; for null or other types it falls to Object.equals, which compares identity and
            // so returns false.
            if (obj == this) {
                return true;
            }
            if (obj instanceof DownloadUpdate) {
                return Objects.equals(this.downloadUid, ((DownloadUpdate) obj).downloadUid);
            }
        }
        return super.equals(obj);
    }

    public final String getDownloadFolder() {
        return downloadFolder;
    }

    public final void setEtaInMilliSeconds(long etaInMilliSeconds) {
        this.etaInMilliSeconds = etaInMilliSeconds;
    }

    public final String getDownloadGroupTitle() {
        return downloadGroupTitle;
    }

    public final void setHeaders(Map headers) {
        this.headers = headers;
    }

    public final String getDownloadGroupUid() {
        return downloadGroupUid;
    }

    public final void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    public final int hashCode() {
        // Computed as file hash plus 31 times url hash, with int overflow wrapping; both fields
        // must be non-null.
        return downloadFile.hashCode() + (downloadUrl.hashCode() * 31);
    }

    public final int getDownloadId() {
        return downloadId;
    }

    public final void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public final String getDownloadMimeType() {
        return downloadMimeType;
    }

    public final void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public final String getDownloadOriginalUrl() {
        return downloadOriginalUrl;
    }

    public final void setRegionDownloadable(boolean regionDownloadable) {
        this.regionDownloadable = regionDownloadable;
    }

    public final float getDownloadProgress() {
        return downloadProgress;
    }

    public final void setRegionEnd(long regionEnd) {
        this.regionEnd = regionEnd;
    }

    public final String getDownloadThumb() {
        return downloadThumb;
    }

    public final void setRegionLength(long regionLength) {
        this.regionLength = regionLength;
    }

    public final String getDownloadTitle() {
        return downloadTitle;
    }

    public final void setRegionStart(long regionStart) {
        this.regionStart = regionStart;
    }

    public final String getDownloadUid() {
        return this.downloadUid;
    }

    public final void setStatus(DownloadStatus status) {
        this.status = status;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public final long getDownloadedBytes() {
        return downloadedBytes;
    }

    public final long getDownloadedBytesPerSecond() {
        return downloadedBytesPerSecond;
    }

    public final Throwable getError() {
        return error;
    }

    public final String getMessage() {
        return message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    @Override
    public final String toString() {
        // Builds a JSON-shaped text of url, file and uri; a null uri is appended as the word null,
        // and values are inserted without escaping.
        final String stringBuffer = new StringBuffer("{\"url\":\"").append(downloadUrl).append("\",\"file\":\"").append(downloadFile).append("\",\"uri\":\"").append(downloadFileUri).append("\"}").toString();
        return stringBuffer;
    }

    public final long getEtaInMilliSeconds() {
        return etaInMilliSeconds;
    }

    public final Map getHeaders() {
        return headers;
    }

    public final String getMediaUrl() {
        return mediaUrl;
    }

    public final String getMetadata() {
        return metadata;
    }

    public final boolean isRegionDownloadable() {
        return regionDownloadable;
    }

    public final long getRegionEnd() {
        return regionEnd;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format the Parcel constructor reads back, so adding,
        // removing or moving a field needs the same change there.
        dest.writeString(downloadUid);
        dest.writeString(downloadUrl);
        dest.writeString(downloadOriginalUrl);
        dest.writeString(downloadTitle);
        dest.writeString(downloadMimeType);
        dest.writeString(downloadThumb);
        dest.writeString(downloadGroupUid);
        dest.writeString(downloadGroupTitle);
        dest.writeString(downloadFile);
        dest.writeInt(downloadFileExist ? 1 : 0);
        dest.writeInt(downloadId);
        dest.writeFloat(downloadProgress);
        dest.writeLong(etaInMilliSeconds);
        dest.writeLong(downloadedBytesPerSecond);
        dest.writeLong(downloadedBytes);
        dest.writeLong(totalSize);
        // Only the ordinal is written, so the constructor's switch must list DownloadStatus in its
        // declaration order; status must be non-null here.
        dest.writeInt(status.ordinal());
        // createdAt is written as epoch milliseconds and must be non-null, or getTime throws.
        dest.writeLong(createdAt.getTime());
        dest.writeString(metadata);
        dest.writeInt(isImage ? 1 : 0);
        dest.writeInt(isVideo ? 1 : 0);
        // Written after the image and video flags and before the region fields; writeSerializable
        // also accepts a null error.
        dest.writeSerializable(error);
        dest.writeInt(regionDownloadable ? 1 : 0);
        dest.writeLong(regionLength);
        dest.writeLong(regionStart);
        dest.writeLong(regionEnd);
        dest.writeLong(bandwidth);
        dest.writeString(mediaUrl);
        dest.writeMap(headers);
        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE; a null uri is written as null and
        // read back as null.
        dest.writeParcelable(downloadFileUri, 1);
        // isAudio is written last, so it is also the last value the constructor reads.
        dest.writeInt(isAudio ? 1 : 0);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling.
     */
    // The download list and the add-URL dialog read and fill these fields under shorter names.

    public final float getProgress() {
        return downloadProgress;
    }

    public final long getDownloaded() {
        return downloadedBytes;
    }

    public final long getTotal() {
        return totalSize;
    }

    public final long getEtaInMillis() {
        return etaInMilliSeconds;
    }

    public final boolean fileExists() {
        return downloadFileExist;
    }

    public final Uri getFileUri() {
        return downloadFileUri;
    }

    public final String getUrl() {
        return downloadUrl;
    }

    public final void setUrl(String url) {
        // Goes through setDownloadUrl so the live flag is derived too; setOriginalUrl below stores
        // directly with no derivation.
        setDownloadUrl(url);
    }

    public final String getOriginalUrl() {
        return downloadOriginalUrl;
    }

    public final void setOriginalUrl(String originalUrl) {
        this.downloadOriginalUrl = originalUrl;
    }

    public final String getThumbnailUrl() {
        return downloadThumb;
    }

    public final String getThumbUrl() {
        return downloadThumb;
    }

    public final void setThumbUrl(String thumbUrl) {
        this.downloadThumb = thumbUrl;
    }

    public final String getFilePath() {
        return downloadFile;
    }

    public final void setFilePath(String filePath) {
        // Goes through setDownloadFile so the folder and media flags follow the new path.
        setDownloadFile(filePath);
    }

    /** The name of the downloaded file: the one set before its path, else the path's last segment. */
    public final String getFileName() {
        if (fileName != null) {
            return fileName;
        }
        // Without an explicit name the path's last segment is used, e.g. "/sdcard/Download/a.mp4"
        // gives "a.mp4"; a null path gives "".
        return downloadFile == null ? "" : new java.io.File(downloadFile).getName();
    }

    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    // Set by the download input from the chosen file; not parceled.
    private transient String fileName;
    private transient String referer;
    private transient String resolution;
    private transient boolean isMasterFile;
    private transient String audioUrl;
    private transient long duration;
    /** The trim regions as JSON; null when there are none. */
    private transient String regions;

    /** The page the media was found on, sent as the Referer of its requests. */
    public final String getReferer() {
        return referer;
    }

    public final void setReferer(String referer) {
        this.referer = referer;
    }

    public final String getResolution() {
        return resolution;
    }

    public final void setResolution(String resolution) {
        this.resolution = resolution;
    }

    /** True for an HLS master playlist. */
    public final boolean isMasterFile() {
        return isMasterFile;
    }

    public final void setMasterFile(boolean masterFile) {
        this.isMasterFile = masterFile;
    }

    /** A separate audio track to mux with the video, if any. */
    public final String getAudioUrl() {
        return audioUrl;
    }

    public final void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /** In milliseconds; 0 when unknown. */
    public final long getDuration() {
        return duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final String getRegions() {
        return regions;
    }

    public final void setRegions(String regions) {
        this.regions = regions;
    }

    public final String getTitle() {
        return downloadTitle;
    }

    public final void setTitle(String title) {
        this.downloadTitle = title;
    }

    public final String getMimeType() {
        return downloadMimeType;
    }

    public final void setMimeType(String mimeType) {
        // Delegates so the mime prefix sets the image, video or audio flags as well.
        setDownloadMimeType(mimeType);
    }

    public final String getMediaId() {
        return downloadUid;
    }

    public final void setMediaId(String mediaId) {
        // The media id is the uid, so changing it changes what equals compares.
        setDownloadUid(mediaId);
    }

    public final boolean isLiveStream() {
        return isLiveVideo;
    }

    public final void setLiveStream(boolean liveStream) {
        // Unlike setDownloadUrl, this can turn the flag off as well as on.
        this.isLiveVideo = liveStream;
    }

    public static final CREATOR CREATOR = new CREATOR();

    /**
     * createFromParcel hands the parcel to the Parcel constructor; newArray returns a
     * DownloadUpdate array so typed array casts work.
     */
    public static final class CREATOR implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel source) {
            return new DownloadUpdate(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DownloadUpdate[size];
        }
    }

    @SuppressWarnings("ConstantConditions")
    public DownloadUpdate(Parcel in) {
        regionStart = -1;
        regionEnd = -1;
        bandwidth = -1;

        downloadUid = in.readString();
        if (downloadUid == null) downloadUid = "";
        String url = in.readString();
        setDownloadUrl(url == null ? "" : url);
        downloadOriginalUrl = in.readString();
        if (downloadOriginalUrl == null) downloadOriginalUrl = "";
        downloadTitle = in.readString();
        // May set media flags from the mime type; the image and video flags are overwritten by the
        // parceled values read further down.
        setDownloadMimeType(in.readString());
        downloadThumb = in.readString();
        downloadGroupUid = in.readString();
        downloadGroupTitle = in.readString();
        String file = in.readString();
        // Recomputes downloadFolder, which is not parceled; its media flags are likewise
        // overwritten by later reads.
        setDownloadFile(file == null ? "" : file);
        downloadFileExist = in.readInt() == 1;
        downloadId = in.readInt();
        downloadProgress = in.readFloat();
        etaInMilliSeconds = in.readLong();
        downloadedBytesPerSecond = in.readLong();
        downloadedBytes = in.readLong();
        totalSize = in.readLong();
        // Ordinals outside the known range stay UNKNOWN
        DownloadStatus parcelStatus = DownloadStatus.UNKNOWN;
        // Maps the written ordinal back by a fixed table, e.g. 5 gives COMPLETED and 13 or -1
        // gives UNKNOWN.
        switch (in.readInt()) {
            case 0:
                parcelStatus = DownloadStatus.ADDED;
                break;
            case 1:
                parcelStatus = DownloadStatus.QUEUED;
                break;
            case 2:
                parcelStatus = DownloadStatus.STARTED;
                break;
            case 3:
                parcelStatus = DownloadStatus.CONNECTING;
                break;
            case 4:
                parcelStatus = DownloadStatus.DOWNLOADING;
                break;
            case 5:
                parcelStatus = DownloadStatus.COMPLETED;
                break;
            case 6:
                parcelStatus = DownloadStatus.PAUSED;
                break;
            case 7:
                parcelStatus = DownloadStatus.CANCELLING;
                break;
            case 8:
                parcelStatus = DownloadStatus.CANCELLED;
                break;
            case 9:
                parcelStatus = DownloadStatus.DELETED;
                break;
            case 10:
                parcelStatus = DownloadStatus.REMOVED;
                break;
            case 11:
                parcelStatus = DownloadStatus.ERROR;
                break;
            case 12:
                parcelStatus = DownloadStatus.PROCESSING;
                break;
            default:
                break;
        }
        status = parcelStatus;
        // createdAt is rebuilt from the epoch milliseconds written by writeToParcel.
        createdAt = new Date(in.readLong());
        metadata = in.readString();
        // These reads replace any image and video flags derived by the setters above, so the
        // parceled values win.
        this.isImage = in.readInt() == 1;
        this.isVideo = in.readInt() == 1;
        Object errCause = in.readSerializable();
        error = errCause instanceof Throwable ? (Throwable) errCause : null;
        regionDownloadable = in.readInt() == 1;
        regionLength = in.readLong();
        regionStart = in.readLong();
        regionEnd = in.readLong();
        bandwidth = in.readLong();
        mediaUrl = in.readString();
        // readHashMap is given the HashMap class loader; if the result is not a Map, the headers
        // become null.
        Object headersHash = in.readHashMap(HashMap.class.getClassLoader());
        headers = headersHash instanceof Map ? (Map) headersHash : null;
        downloadFileUri = in.readParcelable(Uri.class.getClassLoader());
        isAudio = in.readInt() == 1;
        // isAudio is first read as written, which discards the extension-based value from
        // setDownloadFile; if it is false, it falls back to a mime type starting with "audio".
        if (!this.isAudio) {
            this.isAudio = downloadMimeType != null && StringsKt.startsWith(downloadMimeType, "audio", false);
        }
    }

    /** Same as {@link #getDownloadId()}. */
    public final int getId() {
        return getDownloadId();
    }

    /** Same as {@link #getDownloadFile()}. */
    public final String getPath() {
        return getDownloadFile();
    }

    /** Same as {@link #getDownloadTitle()}. */
    public final String getName() {
        return getDownloadTitle();
    }

    /** Same as {@link #getTotalSize()}. */
    public final long getTotalBytes() {
        return getTotalSize();
    }
}
