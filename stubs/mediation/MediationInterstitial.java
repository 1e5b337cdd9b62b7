package mediation;

import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.AdLoadCallback;

/**
 * Stand-in for a mediated interstitial of an ad network's AdMob mediation adapter (part of an ad
 * SDK that no registry serves): the loaded ad's holder, its content callback, and the listeners
 * told of its events.
 */
public class MediationInterstitial {
    public MediationEventListener listener;
    public FullScreenContentCallback contentCallback;
    public final AdHolder adHolder = new AdHolder();
    public AdLoadCallback loadCallback;

    /** Holds the loaded ad. */
    public static class AdHolder {
        public Object ad;
    }
}
