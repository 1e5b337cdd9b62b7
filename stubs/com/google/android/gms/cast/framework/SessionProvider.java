package com.google.android.gms.cast.framework;

/**
 * Stand-in for the Cast SDK's SessionProvider (play-services-cast-framework, not served by any
 * registry here): a provider of extra session kinds. The stand-in offers none.
 */
public abstract class SessionProvider {
}
