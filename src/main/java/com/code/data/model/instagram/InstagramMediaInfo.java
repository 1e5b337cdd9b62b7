package com.code.data.model.instagram;

import com.code.domain.app.model.Dimensions;
import com.google.gson.annotations.SerializedName;

/**
 * One Instagram media item (a post, or one child of a multi-item post): its id, caption, picture
 * and video addresses, size and, for a multi-item post, its children.
 */
public final class InstagramMediaInfo {

    @SerializedName("id")
    private String id;

    @SerializedName("edge_media_to_caption")
    private InstagramEdgeCaption caption;

    @SerializedName("display_url")
    private String displayUrl;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("dimensions")
    private Dimensions dimensions;

    @SerializedName("is_video")
    private boolean isVideo;

    @SerializedName("edge_sidecar_to_children")
    private InstagramEdgeChildren children;

    public String getId() {
        return id;
    }

    public InstagramEdgeCaption getCaption() {
        return caption;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public Dimensions getDimensions() {
        return dimensions;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public InstagramEdgeChildren getChildren() {
        return children;
    }
}
