package com.code.data.model.instagram;

import com.google.gson.annotations.SerializedName;

/**
 * Instagram's answer for one post (read with Gson): the graphql object that holds the post.
 */
public final class InstagramResponse {

    @SerializedName("graphql")
    private InstagramGraphql graphql;

    public InstagramGraphql getGraphql() {
        return graphql;
    }
}
