package com.code.data.model.twitch;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Twitch's answer for a video or clip lookup (read with Gson): the matching videos.
 */
public final class TwitchVideoResponse {

    @SerializedName("data")
    private List<TwitchVideo> data;

    public List<TwitchVideo> getData() {
        return data;
    }
}
