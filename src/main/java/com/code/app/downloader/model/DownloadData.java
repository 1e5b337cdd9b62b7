/*
 * Carries one download's descriptive data (ids, title, type, URLs, file path, metadata, headers,
 * media flags and byte-range values) so it can pass between Android components as a Parcelable.
 * CREATOR rebuilds instances from a Parcel and also builds one from a DownloadUpdate through
 * fromUpdate. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with the same types, because a Parcel is read back in sequence with no field names.
 */
package com.code.app.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ya.d_2;

public final class DownloadData implements Parcelable {

    /**
     * String keys, one per stored field; nothing in this class reads them.
     */
    public static final String FIELD_ORIGINAL_URL = "data_original_url";
    public static final String FIELD_FILE_PATH = "data_file_folder_path";
    public static final String FIELD_GROUP_TITLE = "data_group_title";
    public static final String FIELD_GROUP_UID = "data_group_uid";
    public static final String FIELD_CREATED_AT = "data_created_at";
    public static final String FIELD_IS_IMAGE = "data_is_image";
    public static final String FIELD_IS_VIDEO = "data_is_video";
    public static final String FIELD_METADATA = "data_metadata";
    public static final String FIELD_MIME_TYPE = "data_mime_type";
    public static final String FIELD_UID = "data_uid";
    public static final String FIELD_TITLE = "data_title";

    public static final String FIELD_THUMB = "data_thumb";
    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * dataUid, downloadUrl and downloadFile start as empty strings rather than null, and the
     * Parcel constructor keeps that by turning a null read into "".
     */
    private String dataUid = "";

    private String title;
    private String mimeType;
    private String thumb;
    private String dataGroupUid;
    private String dataGroupTitle;
    private String downloadUrl = "";
    private String downloadOriginalUrl;

    private String downloadFile = "";
    /**
     * Set to the moment of construction; the Parcel constructor then replaces it with the stored
     * time.
     */
    private Date createdAt = new Date();
    private String metadata;
    private Map<String, String> headers;
    private boolean isVideo;
    private boolean isImage;
    private boolean regionDownloadable;
    /**
     * regionStart, regionEnd and bandwidth default to -1, while regionLength defaults to 0.
     */
    private long regionStart = -1;
    private long regionEnd = -1;

    private long regionLength;
    private long bandwidth = -1;

    private String mediaUrl;

    public DownloadData() {
    }

    public static final class CREATOR implements Parcelable.Creator {

        /**
         * Copies every descriptive field from the update but takes the URL from the downloadUrl
         * argument instead. createdAt is not copied, so the result carries the time fromUpdate
         * ran.
         */
        public static DownloadData fromUpdate(DownloadUpdate download, String downloadUrl) {
            d_2.n(download, "download");
            d_2.n(downloadUrl, "downloadUrl");

            DownloadData fetchData = new DownloadData();
            fetchData.setDataUid(download.getDownloadUid());
            fetchData.setTitle(download.getDownloadTitle());
            fetchData.setMimeType(download.getDownloadMimeType());
            fetchData.setThumb(download.getDownloadThumb());
            fetchData.setDataGroupUid(download.getDownloadGroupUid());
            fetchData.setDataGroupTitle(download.getDownloadGroupTitle());
            fetchData.setDownloadFile(download.getDownloadFile());
            fetchData.setDownloadUrl(downloadUrl);
            fetchData.setDownloadOriginalUrl(download.getDownloadOriginalUrl());
            fetchData.setMetadata(download.getMetadata());
            fetchData.setHeaders(download.getHeaders());
            fetchData.setVideo(download.isVideo());
            fetchData.setImage(download.isImage());
            fetchData.setRegionDownloadable(download.isRegionDownloadable());
            fetchData.setRegionLength(download.getRegionLength());
            fetchData.setRegionStart(download.getRegionStart());
            fetchData.setRegionEnd(download.getRegionEnd());
            fetchData.setBandwidth(download.getBandwidth());
            fetchData.setMediaUrl(download.getMediaUrl());
            return fetchData;
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            d_2.n(parcel, "parcel");
            // Delegates to the Parcel constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new DownloadData(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Parcelable.Creator contract
            // expects.
            return new DownloadData[size];
        }
    }

    public final void setDownloadOriginalUrl(String downloadOriginalUrl) {
        this.downloadOriginalUrl = downloadOriginalUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        d_2.n(downloadUrl, "<set-?>");
        this.downloadUrl = downloadUrl;
    }

    public final void setHeaders(Map headers) {
        this.headers = headers;
    }

    public final void setImage(boolean isImage) {
        this.isImage = isImage;
    }

    public final void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public final void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public final void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final void setRegionDownloadable(boolean regionDownloadable) {
        this.regionDownloadable = regionDownloadable;
    }

    public final void setRegionEnd(long regionEnd) {
        this.regionEnd = regionEnd;
    }

    public final void setRegionLength(long regionLength) {
        this.regionLength = regionLength;
    }

    public final void setRegionStart(long regionStart) {
        this.regionStart = regionStart;
    }

    public final void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    public final long getBandwidth() {
        return this.bandwidth;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    public final String getDataGroupTitle() {
        return this.dataGroupTitle;
    }

    public final String getDataGroupUid() {
        return this.dataGroupUid;
    }

    public final String getDataUid() {
        return this.dataUid;
    }

    public final String getDownloadFile() {
        return this.downloadFile;
    }

    public final String getDownloadOriginalUrl() {
        return this.downloadOriginalUrl;
    }

    public final String getDownloadUrl() {
        return this.downloadUrl;
    }

    public final Map getHeaders() {
        return this.headers;
    }

    public final String getMediaUrl() {
        return this.mediaUrl;
    }

    public final String getMetadata() {
        return this.metadata;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final boolean isRegionDownloadable() {
        return this.regionDownloadable;
    }

    public final long getRegionEnd() {
        return this.regionEnd;
    }

    public final long getRegionLength() {
        return this.regionLength;
    }

    public final long getRegionStart() {
        return this.regionStart;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isImage() {
        return this.isImage;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

    public final void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public final void setDataGroupTitle(String dataGroupTitle) {
        this.dataGroupTitle = dataGroupTitle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        d_2.n(parcel, "parcel");
        // The write order is the wire format: nine strings, createdAt as epoch milliseconds,
        // metadata, the headers map, three booleans, four longs and mediaUrl. Reordering or
        // inserting here without the same change in the Parcel constructor shifts every later
        // read.
        parcel.writeString(this.dataUid);
        parcel.writeString(this.title);
        parcel.writeString(this.mimeType);
        parcel.writeString(this.thumb);
        parcel.writeString(this.dataGroupUid);
        parcel.writeString(this.dataGroupTitle);
        parcel.writeString(this.downloadUrl);
        parcel.writeString(this.downloadOriginalUrl);
        parcel.writeString(this.downloadFile);
        parcel.writeLong(this.createdAt.getTime());
        parcel.writeString(this.metadata);
        parcel.writeMap(this.headers);
        // Booleans go out as 1 or 0 and are read back by comparing with 1.
        parcel.writeInt(this.isVideo ? 1 : 0);
        parcel.writeInt(this.isImage ? 1 : 0);
        parcel.writeInt(this.regionDownloadable ? 1 : 0);
        parcel.writeLong(this.regionLength);
        parcel.writeLong(this.regionStart);
        parcel.writeLong(this.regionEnd);
        parcel.writeLong(this.bandwidth);
        parcel.writeString(this.mediaUrl);
    }

    public final void setDataGroupUid(String dataGroupUid) {
        this.dataGroupUid = dataGroupUid;
    }

    public final void setDataUid(String dataUid) {
        d_2.n(dataUid, "<set-?>");
        this.dataUid = dataUid;
    }

    public final void setDownloadFile(String downloadFile) {
        d_2.n(downloadFile, "<set-?>");
        this.downloadFile = downloadFile;
    }

    public DownloadData(Parcel parcel) {
        // Runs the field initializers first, then reassigns every field from the parcel.
        this();
        d_2.n(parcel, "parcel");
        String readString = parcel.readString();
        if (readString == null) {
            readString = "";
        }
        this.dataUid = readString;
        this.title = parcel.readString();
        this.mimeType = parcel.readString();
        this.thumb = parcel.readString();
        this.dataGroupUid = parcel.readString();
        this.dataGroupTitle = parcel.readString();
        String readString2 = parcel.readString();
        if (readString2 == null) {
            readString2 = "";
        }
        this.downloadUrl = readString2;
        String readString3 = parcel.readString();
        if (readString3 == null) {
            readString3 = "";
        }
        // Unlike title or metadata, a null original URL comes back as "", so an object written
        // with no original URL reads back with an empty one.
        this.downloadOriginalUrl = readString3;
        String readString4 = parcel.readString();
        this.downloadFile = readString4 != null ? readString4 : "";
        // Rebuilds createdAt from the stored milliseconds, so the round trip keeps the original
        // time to the millisecond.
        this.createdAt = new Date(parcel.readLong());
        this.metadata = parcel.readString();
        // Parcel.readHashMap builds a new HashMap, so a different Map type passed to setHeaders
        // returns as a HashMap.
        HashMap readHashMap = parcel.readHashMap(HashMap.class.getClassLoader());
        this.headers = !(readHashMap instanceof Map) ? null : readHashMap;
        this.isVideo = parcel.readInt() == 1;
        this.isImage = parcel.readInt() == 1;
        this.regionDownloadable = parcel.readInt() == 1;
        // The order matches the write side: regionLength, regionStart, regionEnd, bandwidth;
        // swapping any two would exchange their values without an error.
        this.regionLength = parcel.readLong();
        this.regionStart = parcel.readLong();
        this.regionEnd = parcel.readLong();
        this.bandwidth = parcel.readLong();
        this.mediaUrl = parcel.readString();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
