package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastApiClient;

/**
 * Stand-in for the Cast SDK's CastSession (play-services-cast-framework, not served by any
 * registry here): its field i is the client of the session's cast device.
 */
public class CastSession {
    /** The client of this session's device; null while not connected. */
    public CastApiClient i;
}
