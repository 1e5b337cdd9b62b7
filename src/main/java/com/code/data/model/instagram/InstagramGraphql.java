package com.code.data.model.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * The graphql part of an Instagram post answer: the post's media, found by its short code.
 */
public final class InstagramGraphql {

    @SerializedName("shortcode_media")
    private InstagramMediaInfo shortCodeMedia;

    public InstagramMediaInfo getShortCodeMedia() {
        return shortCodeMedia;
    }
}
