package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Stand-in for the Cast SDK's CastContext (play-services-cast-framework, not served by any
 * registry here): one shared context whose session manager never has a cast session, so the app
 * plays locally.
 */
public class CastContext {
    private static CastContext sharedInstance;

    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    /** getSharedInstance(context). */
    public static synchronized CastContext c(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new CastContext();
        }
        return sharedInstance;
    }

    /** getSessionManager(). */
    public SessionManager b() {
        return sessionManager;
    }
}
