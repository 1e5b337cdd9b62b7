/*
 * Holds the state of one download record. The record has a main part and an optional separate
 * media part, and each part has its own byte counts, status text and segment counters. The
 * progress fields are mutable and are updated in place, while identity fields such as downloadUrl
 * are final. getProgress merges the two parts only when mediaUrl is non-empty. Equality and
 * hashing look only at downloadUrl, so two records with different uid values but the same URL
 * count as equal.
 */
package download;

import com.code.app.downloader.model.DownloadStatus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ya.Intrinsics;

/**
 * hashCode depends only on the final downloadUrl, so changing progress fields does not move an
 * instance that is already stored as a HashSet element or a HashMap key.
 */
public final class HlsDownload {

    /**
     * Unique identifier for this download.
     */
    public final int uid;

    /** URL of the download. */
    public final @NotNull String downloadUrl;
    /** Original URL of the download. */
    public final @NotNull String downloadOriginalUrl;

    /** Title of the download. */
    public @NotNull String downloadTitle;
    /** Path to the downloaded file. */
    public @NotNull String downloadFile;
    /** Thumbnail of the download. */
    public final @Nullable String downloadThumb;
    /** Group unique identifier. */
    public final @Nullable String downloadGroupUid;
    /** Group title of the download. */
    public final @Nullable String downloadGroupTitle;
    /** MIME type of the download. */
    public @Nullable String downloadMimeType;
    /** Whether the item is an image. */
    public final boolean isImage;
    /** Whether the item is a video. */
    public final boolean isVideo;

    /** Creation date of this download. */
    public final long createdAt;

    public final @Nullable String metadata;

    /** Total number of bytes downloaded so far. */
    public long downloadedBytes;
    /** Total size of the download in bytes. */
    public long totalSize;
    /** Current status of the download. */
    public @NotNull String status;

    /**
     * Segment counters for the main part are taken from the constructor as given; nothing in this
     * class checks them against each other.
     */
    public int totalSegments;
    public int downloadedSegments;
    public long downloadedSegmentsFilePos;

    /**
     * These fields are boxed so they can hold null, and unboxing one without a null check throws
     * NullPointerException.
     */
    public final @Nullable Long regionLength;
    public final @Nullable Long regionStart;
    public final @Nullable Long regionEnd;
    public @Nullable String fileUri;
    public final @Nullable Long bandwidth;

    public final @Nullable String mediaUrl;
    public final int type;
    public final int downloadParentId;
    /**
     * Counters for the media part; getProgress adds them to the main counters only when mediaUrl
     * is non-empty.
     */
    public long mediaDownloadedBytes;
    public long mediaTotalSize;

    /**
     * Unlike status, mediaStatus is final and has no typed accessor.
     */
    public final @NotNull String mediaStatus;

    /**
     * The constructor fills these from the parameters mediaTotalSegments, mediaDownloadedSegments
     * and mediaDownloadedSegmentsFilePos, and toString prints them under those parameter names.
     */
    public int totalMediaSegments;
    public int downloadedMediaSegments;
    public long downloadedMediaSegmentsFilePos;

    /**
     * isSelected is not a constructor parameter, so every new instance starts with it set to
     * false.
     */
    public boolean isSelected;

    /**
     * Copies each argument into its field in order, with no validation or defaulting.
     */
    public HlsDownload(int uid, @NotNull String downloadUrl, @NotNull String downloadOriginalUrl, @NotNull String downloadTitle, @NotNull String downloadFile, @Nullable String downloadThumb, @Nullable String downloadGroupUid, @Nullable String downloadGroupTitle, @Nullable String downloadMimeType, boolean isImage, boolean isVideo, long createdAt, @Nullable String metadata, long downloadedBytes, long totalSize, @NotNull String status, int totalSegments, int downloadedSegments, long downloadedSegmentsFilePos, @Nullable Long regionLength, @Nullable Long regionStart, @Nullable Long regionEnd, @Nullable String fileUri, @Nullable Long bandwidth, @Nullable String mediaUrl, int type, int downloadParentId, long mediaDownloadedBytes, long mediaTotalSize, @NotNull String mediaStatus, int mediaTotalSegments, int mediaDownloadedSegments, long mediaDownloadedSegmentsFilePos) {
        this.uid = uid;
        this.downloadUrl = downloadUrl;
        this.downloadOriginalUrl = downloadOriginalUrl;
        this.downloadTitle = downloadTitle;
        this.downloadFile = downloadFile;
        this.downloadThumb = downloadThumb;
        this.downloadGroupUid = downloadGroupUid;
        this.downloadGroupTitle = downloadGroupTitle;
        this.downloadMimeType = downloadMimeType;
        this.isImage = isImage;
        this.isVideo = isVideo;
        this.createdAt = createdAt;
        this.metadata = metadata;
        this.downloadedBytes = downloadedBytes;
        this.totalSize = totalSize;
        this.status = status;
        this.totalSegments = totalSegments;
        this.downloadedSegments = downloadedSegments;
        this.downloadedSegmentsFilePos = downloadedSegmentsFilePos;
        this.regionLength = regionLength;
        this.regionStart = regionStart;
        this.regionEnd = regionEnd;
        this.fileUri = fileUri;
        this.bandwidth = bandwidth;
        this.mediaUrl = mediaUrl;
        this.type = type;
        this.downloadParentId = downloadParentId;
        this.mediaDownloadedBytes = mediaDownloadedBytes;
        this.mediaTotalSize = mediaTotalSize;
        this.mediaStatus = mediaStatus;
        this.totalMediaSegments = mediaTotalSegments;
        this.downloadedMediaSegments = mediaDownloadedSegments;
        this.downloadedMediaSegmentsFilePos = mediaDownloadedSegmentsFilePos;
    }

    @NotNull
    public final DownloadStatus getDownloadStatus() {
        // status is kept as text and converted on every call rather than cached, so a later write
        // to status is seen at once.
        return DownloadStatus.valueOf(this.status);
    }

    /** Downloaded fraction; counts the separate media part too when a media URL is set. */
    public final float getProgress() {
        // A null or empty mediaUrl means a single-part download, and only the main counters count.
        if(mediaUrl == null || mediaUrl.isEmpty())
        {
            // A totalSize of zero or less returns 0 rather than dividing; a float division by zero
            // would give NaN or Infinity, not an exception.
            if (totalSize <= 0L) {
                return 0.0F;
            }else {
                // Multiplying by 1.0F forces float division, so 250 of 1000 bytes gives 0.25F
                // instead of the 0 that integer division would give. The result is not clamped, so
                // downloadedBytes greater than totalSize gives a value above 1.
                return (this.downloadedBytes * 1.0F) / this.totalSize;
            }
        }

        // Both parts are weighted by their byte size. For example, main 600 of 1000 plus media 200
        // of 1000 gives 800 / 2000 = 0.4.
        long totalSizeItem = this.totalSize;
        long totalSizeItemMedia = this.mediaTotalSize;
        long downloadedItemSize = downloadedBytes + mediaDownloadedBytes;

        // Only the summed total is guarded, so a part whose size is still zero adds nothing to the
        // denominator; 300 of 1000 main with media 0 of 0 gives 0.3.
        return (totalSizeItem + totalSizeItemMedia) <= 0L ? 0.0F : (downloadedItemSize  * 1.0F) / (totalSizeItem + totalSizeItemMedia);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        // A reference-identity shortcut that skips the field comparison.
        if (other == this) {
            return true;
        } else if (!(other instanceof HlsDownload)) {
            return false;
        } else {
            String otherUrl = ((HlsDownload)other).downloadUrl;
            // Only downloadUrl is compared, which keeps equals consistent with hashCode.
            return Intrinsics.areEqual(this.downloadUrl, otherUrl);
        }
    }

    @Override
    public final int hashCode() {
        // downloadUrl is final and declared non-null, so the hash stays fixed for the object's
        // lifetime.
        return this.downloadUrl.hashCode();
    }

    @Override
    public final @NotNull String toString() {
        // Every field is copied into a local before the concatenation; the output label is
        // HLSDownload, not the class name.
        int uid = this.uid;
        String downloadUrl = this.downloadUrl;
        String downloadOriginalUrl = this.downloadOriginalUrl;
        String downloadTitle = this.downloadTitle;
        String downloadFile = this.downloadFile;
        String downloadThumb = this.downloadThumb;
        String downloadGroupUid = this.downloadGroupUid;
        String downloadGroupTitle = this.downloadGroupTitle;
        String downloadMimeType = this.downloadMimeType;
        boolean isImage = this.isImage;
        boolean isVideo = this.isVideo;
        long createdAt = this.createdAt;
        String metadata = this.metadata;
        long downloadedBytes = this.downloadedBytes;
        long totalSize = this.totalSize;
        String status = this.status;
        int totalSegments = this.totalSegments;
        int downloadedSegments = this.downloadedSegments;
        long downloadedSegmentsFilePos = this.downloadedSegmentsFilePos;
        Long regionLength = this.regionLength;
        Long regionStart = this.regionStart;
        Long regionEnd = this.regionEnd;
        String fileUri = this.fileUri;
        Long bandwidth = this.bandwidth;
        String mediaUrl = this.mediaUrl;
        int type = this.type;
        int downloadParentId = this.downloadParentId;
        long mediaDownloadedBytes = this.mediaDownloadedBytes;
        long mediaTotalSize = this.mediaTotalSize;
        String mediaStatus = this.mediaStatus;
        int totalMediaSegments = this.totalMediaSegments;
        int downloadedMediaSegments = this.downloadedMediaSegments;
        long downloadedMediaSegmentsFilePos = this.downloadedMediaSegmentsFilePos;
        return "HLSDownload(uid=" + uid + ", downloadUrl=" + downloadUrl + ", downloadOriginalUrl=" + downloadOriginalUrl + ", downloadTitle=" + downloadTitle + ", downloadFile=" + downloadFile + ", downloadThumb=" + downloadThumb + ", downloadGroupUid=" + downloadGroupUid + ", downloadGroupTitle=" + downloadGroupTitle + ", downloadMimeType=" + downloadMimeType + ", isImage=" + isImage + ", isVideo=" + isVideo + ", createdAt=" + createdAt + ", metadata=" + metadata + ", downloadedBytes=" + downloadedBytes + ", totalSize=" + totalSize + ", status=" + status + ", totalSegments=" + totalSegments + ", downloadedSegments=" + downloadedSegments + ", downloadedSegmentsFilePos=" + downloadedSegmentsFilePos + ", regionLength=" + regionLength + ", regionStart=" + regionStart + ", regionEnd=" + regionEnd + ", fileUri=" + fileUri + ", bandwidth=" + bandwidth + ", mediaUrl=" + mediaUrl + ", type=" + type + ", downloadParentId=" + downloadParentId + ", mediaDownloadedBytes=" + mediaDownloadedBytes + ", mediaTotalSize=" + mediaTotalSize + ", mediaStatus=" + mediaStatus + ", mediaTotalSegments=" + totalMediaSegments + ", mediaDownloadedSegments=" + downloadedMediaSegments + ", mediaDownloadedSegmentsFilePos=" + downloadedMediaSegmentsFilePos + ")";
    }
}
