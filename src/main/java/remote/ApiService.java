package remote;

import com.code.data.model.instagram.InstagramResponse;

import io.reactivex.rxjava3.core.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Instagram's web API, created by Retrofit against https://www.instagram.com/. One post's JSON
 * answer is read by its short code; the query flag selects the JSON form of the post page and the
 * user agent picks the mobile or desktop answer.
 */
public interface ApiService {

    @GET("p/{shortcode}/")
    Flowable<InstagramResponse> fetchResponse(@Path("shortcode") String shortcode, @Query("__a") int a,
            @Header("User-Agent") String userAgent);
}
