/*
 * Gson fills this caption node from its JSON "text" field.
 */
package com.code.data.model.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * The text of one caption.
 */
public final class InstagramEdgeCaptionNodeText {

    @SerializedName("text")
    private String text;

    /**
     * Returns null when the node's JSON has no text field.
     */
    public String getText() {
        return text;
    }
}
