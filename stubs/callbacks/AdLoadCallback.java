package callbacks;

/**
 * Stand-in for the load callback of an ad network's AdMob adapter (part of an ad SDK that no
 * registry serves): told once a mediated ad has loaded.
 */
public interface AdLoadCallback {
    void onAdLoaded();
}
