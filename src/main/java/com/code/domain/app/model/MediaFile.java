/*
 * Carries one resolved media item as a mutable bean. Callers build it with the full constructor,
 * the mask constructor or forUrl, then read and rewrite it through its accessors. Albums and
 * quality variants nest: the parent holds its entries as children, each itself a MediaFile.
 * Nothing is validated, so any reference field may be null unless the building path supplies a
 * default. copy() yields a new top-level object whose setters leave the original untouched.
 */
package com.code.domain.app.model;


import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One media item found for a URL the user entered: the file to download (mediaUrl), its preview
 * (thumbUrl), names, size and flags, and for albums or quality variants the children. An item
 * that can't be downloaded directly carries the page link (link), the youtube/embedded flags or
 * the error met while resolving it.
 *
 * Boolean flags read as isX() and also as getX(), and set with setX(), so both forms that the
 * callers use ("isVideo" and "video") name the same flag.
 */
public final class MediaFile {
    /**
     * forUrl sets this to the media URL, or to an empty string when that URL is null; the mask
     * default is also an empty string.
     */
    private String id;
    private String title;
    private String thumbUrl;
    /**
     * May be null: the mask constructor defaults it to null, and forUrl stores whatever it is
     * given.
     */
    private String mediaUrl;
    /**
     * The defaulting paths always fill this with 0x0, but the full constructor and setDimensions
     * accept null.
     */
    private Dimensions dimensions;
    private boolean video;
    private boolean audio;
    private boolean liveStream;
    private String mediaOverlayUrl;
    private String parentTitle;
    private String description;
    private String resolution;
    private boolean youtube;
    private boolean embedded;
    private boolean masterFile;
    /**
     * 0 by default in the mask constructor and in forUrl.
     */
    private long bandwidth;
    private String link;
    /**
     * Null by default rather than an empty list; a list that is passed in is stored as is, not
     * copied.
     */
    private List<MediaFile> children;
    private boolean resolutionVariants;
    private long duration;
    private Throwable error;
    private boolean regionDownloadable;
    /**
     * Defaults to an empty string in the mask constructor and in forUrl, but can still be null
     * when null is passed to the full constructor.
     */
    private String mimeType;

    /**
     * Stores each argument as given, with no checks. Its parameter order is the field order, and
     * the mask constructor and copy() both pass arguments by position, so a new field has to be
     * added to all three in the same place.
     */
    public MediaFile(String id, String title, String thumbUrl, String mediaUrl, Dimensions dimensions, boolean video, boolean audio, boolean liveStream, String mediaOverlayUrl, String parentTitle, String description, String resolution, boolean youtube, boolean embedded, boolean masterFile, long bandwidth, String link, List<MediaFile> children, boolean resolutionVariants, long duration, Throwable error, boolean regionDownloadable, String mimeType) {
        this.id = id;
        this.title = title;
        this.thumbUrl = thumbUrl;
        this.mediaUrl = mediaUrl;
        this.dimensions = dimensions;
        this.video = video;
        this.audio = audio;
        this.liveStream = liveStream;
        this.mediaOverlayUrl = mediaOverlayUrl;
        this.parentTitle = parentTitle;
        this.description = description;
        this.resolution = resolution;
        this.youtube = youtube;
        this.embedded = embedded;
        this.masterFile = masterFile;
        this.bandwidth = bandwidth;
        this.link = link;
        this.children = children;
        this.resolutionVariants = resolutionVariants;
        this.duration = duration;
        this.error = error;
        this.regionDownloadable = regionDownloadable;
        this.mimeType = mimeType;
    }

    /**
     * The constructor with defaults: each bit i set in mask replaces argument i with its default
     * (false, 0, null, an empty mimeType and a 0x0 size). marker is unused.
     */
    public MediaFile(String id, String title, String thumbUrl, String mediaUrl, Dimensions dimensions, boolean video, boolean audio, boolean liveStream, String mediaOverlayUrl, String parentTitle, String description, String resolution, boolean youtube, boolean embedded, boolean masterFile, long bandwidth, String link, List<MediaFile> children, boolean resolutionVariants, long duration, Throwable error, boolean regionDownloadable, String mimeType, int mask, DefaultConstructorMarker marker) {
        // Example: mask 25 (1 + 8 + 16) replaces id with its default, mediaUrl with null and
        // dimensions with a new 0x0 Dimensions, and keeps the other 20 arguments as passed. The
        // highest bit, 4194304, covers mimeType, the 23rd argument.
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? null : thumbUrl, (mask & 8) != 0 ? null : mediaUrl, (mask & 16) != 0 ? new Dimensions(0, 0) : dimensions, (mask & 32) != 0 ? false : video, (mask & 64) != 0 ? false : audio, (mask & 128) != 0 ? false : liveStream, (mask & 256) != 0 ? null : mediaOverlayUrl, (mask & 512) != 0 ? null : parentTitle, (mask & 1024) != 0 ? null : description, (mask & 2048) != 0 ? null : resolution, (mask & 4096) != 0 ? false : youtube, (mask & 8192) != 0 ? false : embedded, (mask & 16384) != 0 ? false : masterFile, (mask & 32768) != 0 ? 0L : bandwidth, (mask & 65536) != 0 ? null : link, (mask & 131072) != 0 ? null : children, (mask & 262144) != 0 ? false : resolutionVariants, (mask & 524288) != 0 ? 0L : duration, (mask & 1048576) != 0 ? null : error, (mask & 2097152) != 0 ? false : regionDownloadable, (mask & 4194304) != 0 ? "" : mimeType);
    }

    /** An item for a media URL with its preview; the URL is also its id, the title is empty. */
    public static MediaFile forUrl(String mediaUrl, String thumbUrl) {
        // The null check keeps getId() non-null for items made here even when mediaUrl is null;
        // every other value matches the mask constructor's defaults.
        return new MediaFile(mediaUrl == null ? "" : mediaUrl, "", thumbUrl, mediaUrl, new Dimensions(0, 0), false, false, false,
                null, null, null, null, false, false, false, 0L, null, null, false, 0L, null, false, "");
    }

    /** A shallow copy: the children list and dimensions are shared with this item. */
    public MediaFile copy() {
        // Replacing a field on the copy through a setter leaves this item alone, but adding to or
        // removing from the shared children list changes both items.
        return new MediaFile(id, title, thumbUrl, mediaUrl, dimensions, video, audio, liveStream, mediaOverlayUrl, parentTitle, description, resolution, youtube, embedded, masterFile, bandwidth, link, children, resolutionVariants, duration, error, regionDownloadable, mimeType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Empty rather than null after forUrl or the mask default, but null is still possible through
     * the full constructor or setTitle.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    /**
     * Dimensions compares by value, so a new 0x0 instance equals the default one.
     */
    public void setDimensions(Dimensions dimensions) {
        this.dimensions = dimensions;
    }

    public boolean getVideo() {
        return video;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean getAudio() {
        return audio;
    }

    public boolean isAudio() {
        return audio;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public boolean getLiveStream() {
        return liveStream;
    }

    public boolean isLiveStream() {
        return liveStream;
    }

    public void setLiveStream(boolean liveStream) {
        this.liveStream = liveStream;
    }

    public String getMediaOverlayUrl() {
        return mediaOverlayUrl;
    }

    public void setMediaOverlayUrl(String mediaOverlayUrl) {
        this.mediaOverlayUrl = mediaOverlayUrl;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public boolean getYoutube() {
        return youtube;
    }

    public boolean isYoutube() {
        return youtube;
    }

    public void setYoutube(boolean youtube) {
        this.youtube = youtube;
    }

    public boolean getEmbedded() {
        return embedded;
    }

    public boolean isEmbedded() {
        return embedded;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public boolean getMasterFile() {
        return masterFile;
    }

    public boolean isMasterFile() {
        return masterFile;
    }

    public void setMasterFile(boolean masterFile) {
        this.masterFile = masterFile;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public void setBandwidth(long bandwidth) {
        this.bandwidth = bandwidth;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Returns the stored list itself, which may be null or empty, so callers treating the item as
     * an album have to handle both cases.
     */
    public List<MediaFile> getChildren() {
        return children;
    }

    public void setChildren(List<MediaFile> children) {
        this.children = children;
    }

    public boolean getResolutionVariants() {
        return resolutionVariants;
    }

    public boolean isResolutionVariants() {
        return resolutionVariants;
    }

    public void setResolutionVariants(boolean resolutionVariants) {
        this.resolutionVariants = resolutionVariants;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * A non-null error does not clear mediaUrl or any other field, so an item can carry both.
     */
    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }

    /**
     * Unlike the other flags, this one has no isX form, so only getRegionDownloadable reads it.
     */
    public boolean getRegionDownloadable() {
        return regionDownloadable;
    }

    public void setRegionDownloadable(boolean regionDownloadable) {
        this.regionDownloadable = regionDownloadable;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

}
