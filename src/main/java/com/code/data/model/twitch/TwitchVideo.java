package com.code.data.model.twitch;

import com.google.gson.annotations.SerializedName;

/**
 * One Twitch video or clip: its id, title, description, thumbnail address and duration (for a
 * video a text such as "1h2m3s").
 */
public final class TwitchVideo {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("thumbnail_url")
    private String thumbnail;

    @SerializedName("duration")
    private String duration;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDuration() {
        return duration;
    }
}
