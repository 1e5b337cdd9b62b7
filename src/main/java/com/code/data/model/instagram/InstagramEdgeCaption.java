package com.code.data.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The caption edges of an Instagram media item; the first holds the caption text.
 */
public final class InstagramEdgeCaption {

    @SerializedName("edges")
    private List<InstagramEdgeCaptionNodeContainer> edges;

    public List<InstagramEdgeCaptionNodeContainer> getEdges() {
        return edges;
    }
}
