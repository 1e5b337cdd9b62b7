package metadata;

/**
 * Stand-in for AdMob's query info ({@code com.google.android.gms.ads.query.QueryInfo}, part of
 * play-services-ads, which is not served) as an ad network's adapter hands it on: the signal string
 * to send with an ad request.
 */
public class AdMetadata {
    public final String adString;

    public AdMetadata(String adString) {
        this.adString = adString;
    }
}
