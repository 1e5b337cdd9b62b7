package com.onesignal.internal;

/**
 * Stand-in for a OneSignal push SDK internal class (not served by any registry here). The app
 * only constructs it, from its shared action class, and reads nothing from it.
 */
public final class c_2 {
    public c_2() {
    }
}
