package com.google.android.gms.cast;

import com.google.android.gms.common.api.internal.RemoteCall;

/**
 * Stand-in for the Cast SDK's remote call that sets a receiver's volume (play-services-cast, not
 * served by any registry here): the client and the volume to set.
 */
public final class zzbh implements RemoteCall {
    public final CastApiClient client;
    public final double volume;

    public zzbh(CastApiClient client, double volume) {
        this.client = client;
        this.volume = volume;
    }
}
