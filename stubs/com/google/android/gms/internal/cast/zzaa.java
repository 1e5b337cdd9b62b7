package com.google.android.gms.internal.cast;

import androidx.mediarouter.app.MediaRouteDialogFactory;

/**
 * Stand-in for a Cast SDK internal (play-services-cast-framework, not served by any registry
 * here): the route dialog factory used for TV devices; the stand-in gives the default one.
 */
public final class zzaa {
    private zzaa() {
    }

    public static MediaRouteDialogFactory zza() {
        return MediaRouteDialogFactory.getDefault();
    }
}
