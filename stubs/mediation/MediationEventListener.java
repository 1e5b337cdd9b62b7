package mediation;

/**
 * Stand-in for the event listener of an ad network's AdMob mediation adapter (part of an ad SDK
 * that no registry serves): the events a mediated ad reports back to the mediation side.
 */
public interface MediationEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String message);

    void onAdFailedToShow(int code, String message);

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();
}
