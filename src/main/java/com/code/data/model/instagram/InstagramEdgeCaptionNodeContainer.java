package com.code.data.model.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * One caption edge: the node that carries the text.
 */
public final class InstagramEdgeCaptionNodeContainer {

    @SerializedName("node")
    private InstagramEdgeCaptionNodeText node;

    public InstagramEdgeCaptionNodeText getNode() {
        return node;
    }
}
