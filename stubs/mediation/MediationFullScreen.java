package mediation;

/**
 * Stand-in for a mediated full-screen ad of an ad network's AdMob mediation adapter (part of an ad
 * SDK that no registry serves): the listener told of its events.
 */
public class MediationFullScreen {
    public MediationEventListener listener;
}
