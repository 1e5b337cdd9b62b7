package com.code.data.model.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * One edge of a multi-item post: the child's media.
 */
public final class InstagramEdgeNode {

    @SerializedName("node")
    private InstagramMediaInfo shortCodeMedia;

    public InstagramMediaInfo getShortCodeMedia() {
        return shortCodeMedia;
    }
}
