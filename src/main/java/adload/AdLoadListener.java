package adload;

/**
 * Told when an ad request has finished loading.
 */
public interface AdLoadListener {
    void onAdLoaded();
}
