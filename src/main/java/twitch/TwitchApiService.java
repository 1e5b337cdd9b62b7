package twitch;

import com.code.data.model.twitch.TwitchVideoResponse;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Twitch's Helix API, created by Retrofit against https://api.twitch.tv/. A clip or a video is read
 * by its id with a token ("bearer <token>"), the client id the token was issued to, and the user
 * agent. The three forms of each call differ only in which client id the caller passes.
 */
public interface TwitchApiService {

    @GET("helix/clips")
    Flowable<TwitchVideoResponse> getClip(@Query("id") String id, @Header("Authorization") String authorization,
            @Header("Client-Id") String clientId, @Header("User-Agent") String userAgent);

    @GET("helix/clips")
    Flowable<TwitchVideoResponse> getClipAlternate(@Query("id") String id, @Header("Authorization") String authorization,
            @Header("Client-Id") String clientId, @Header("User-Agent") String userAgent);

    @GET("helix/clips")
    Flowable<TwitchVideoResponse> getClipSocial(@Query("id") String id, @Header("Authorization") String authorization,
            @Header("Client-Id") String clientId, @Header("User-Agent") String userAgent);

    @GET("helix/videos")
    Flowable<TwitchVideoResponse> getVideo(@Query("id") String id, @Header("Authorization") String authorization,
            @Header("Client-Id") String clientId, @Header("User-Agent") String userAgent);

    @GET("helix/videos")
    Flowable<TwitchVideoResponse> getVideoAlternate(@Query("id") String id, @Header("Authorization") String authorization,
            @Header("Client-Id") String clientId, @Header("User-Agent") String userAgent);

    @GET("helix/videos")
    Flowable<TwitchVideoResponse> getVideoSocial(@Query("id") String id, @Header("Authorization") String authorization,
            @Header("Client-Id") String clientId, @Header("User-Agent") String userAgent);
}
