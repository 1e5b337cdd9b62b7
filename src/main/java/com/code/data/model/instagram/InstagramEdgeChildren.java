package com.code.data.model.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The children of a multi-item Instagram post, one edge per item, in post order.
 */
public final class InstagramEdgeChildren {

    @SerializedName("edges")
    private List<InstagramEdgeNode> edges;

    public List<InstagramEdgeNode> getEdges() {
        return edges;
    }
}
