package twitch;

import com.code.data.model.twitch.TwitchToken;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Twitch's OAuth service, created by Retrofit against https://id.twitch.tv/. Each call asks for an
 * app access token (grant type "client_credentials") with one of the app's client id and secret
 * pairs; the three differ only in which pair the caller passes.
 */
public interface TwitchAuthClient {

    @POST("oauth2/token")
    Flowable<TwitchToken> requestToken(@Query("client_id") String clientId, @Query("client_secret") String clientSecret,
            @Query("grant_type") String grantType, @Header("User-Agent") String userAgent);

    @POST("oauth2/token")
    Flowable<TwitchToken> requestKcToken(@Query("client_id") String clientId, @Query("client_secret") String clientSecret,
            @Query("grant_type") String grantType, @Header("User-Agent") String userAgent);

    @POST("oauth2/token")
    Flowable<TwitchToken> requestSocialToken(@Query("client_id") String clientId, @Query("client_secret") String clientSecret,
            @Query("grant_type") String grantType, @Header("User-Agent") String userAgent);
}
