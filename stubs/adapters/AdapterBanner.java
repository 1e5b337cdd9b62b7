package adapters;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import mediation.MediationEventListener;

/**
 * Stand-in for a banner of an ad network's AdMob adapter (part of an ad SDK that no registry
 * serves): the banner's view and container, and the listener told of its events.
 */
public class AdapterBanner {
    public final Banner banner = new Banner();
    public MediationEventListener listener;

    /** The AdView and the container it is placed in. */
    public static class Banner {
        public ViewGroup container;
        public AdView adView;
    }
}
