package com.google.android.gms.internal.auth;

/**
 * Stand-in for a Google Play services internal class (play-services-auth-base, not served by any
 * registry here). R8 merged several classes into it; the files construct it with the number of the
 * merged class they mean and read nothing from that instance.
 */
public class u0_2 {
    public final int kind;

    public u0_2(int kind) {
        this.kind = kind;
    }
}
