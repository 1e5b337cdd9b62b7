package adapters;

import mediation.MediationEventListener;

/**
 * Stand-in for a full-screen ad of an ad network's AdMob adapter (part of an ad SDK that no
 * registry serves): the listener told of its events.
 */
public class AdapterFullScreen {
    public MediationEventListener listener;
}
