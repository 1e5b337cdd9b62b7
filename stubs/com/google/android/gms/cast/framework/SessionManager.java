package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Cast SDK's SessionManager (play-services-cast-framework, not served by any
 * registry here). No cast device can be found here, so there is never a current session.
 */
public class SessionManager {
    /** getCurrentCastSession(): null, as no cast session is ever started. */
    public CastSession c() {
        return null;
    }
}
