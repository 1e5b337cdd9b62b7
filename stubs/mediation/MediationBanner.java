package mediation;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/**
 * Stand-in for a mediated banner of an ad network's AdMob mediation adapter (part of an ad SDK that
 * no registry serves): the banner's view and container, and the listener told of its events.
 */
public class MediationBanner {
    public final Banner banner = new Banner();
    public MediationEventListener listener;

    /** The AdView and the container it is placed in. */
    public static class Banner {
        public ViewGroup container;
        public AdView adView;
    }
}
