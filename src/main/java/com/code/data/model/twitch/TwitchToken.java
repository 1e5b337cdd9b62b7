package com.code.data.model.twitch;

import com.google.gson.annotations.SerializedName;

/**
 * An app access token from Twitch's OAuth service: the token, its type ("bearer") which goes in
 * front of it in the Authorization header, and its lifetime. expiresAt is not part of the answer;
 * the app stamps it when the token arrives.
 */
public final class TwitchToken {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String authorizationType;

    @SerializedName("expires_in")
    private long expiresIn;

    private long expiresAt;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAuthorizationType() {
        return authorizationType;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
