package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Cast SDK's OptionsProvider (play-services-cast-framework, not served by any
 * registry here): the app class that supplies the Cast options.
 */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
