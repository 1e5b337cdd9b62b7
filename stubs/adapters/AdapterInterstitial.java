package adapters;

import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.AdLoadCallback;
import mediation.MediationEventListener;
import mediation.MediationInterstitial;

/**
 * Stand-in for an interstitial of an ad network's AdMob adapter (part of an ad SDK that no
 * registry serves): the loaded ad's holder, its content callback, and the listeners told of its
 * events.
 */
public class AdapterInterstitial {
    public MediationEventListener listener;
    public FullScreenContentCallback contentCallback;
    public final MediationInterstitial.AdHolder adHolder = new MediationInterstitial.AdHolder();
    public AdLoadCallback loadCallback;
}
