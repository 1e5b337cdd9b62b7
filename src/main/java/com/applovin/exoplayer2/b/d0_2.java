/*
 * Carries a boolean flag to a target chosen by kind, for posting to a Handler. Kinds 0 and 1
 * forward it to a dispatcher bridge and an SDK object. Kinds 2 to 4 pass it to static methods of
 * the banner, interstitial and rewarded ad classes. Kind 5 updates a player's stored flag and
 * announces changes with message 23. Any other kind goes to a static method of the remaining
 * target type.
 */
package com.applovin.exoplayer2.b;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.ads.Rewarded;
import com.google.android.exoplayer2.j0_2;
import com.inmobi.media.e9_2;

/**
 * Runnable that hands a boolean flag to one of several targets, chosen by {@link #b}.
 */
public final class d0_2 implements Runnable {
    public final int b;
    public final Object d;
    public final boolean c;

    /**
     * Unlike the sibling Runnables, this constructor takes kind first; the target is then cast in
     * run() according to that kind.
     */
    public d0_2(int kind, Object target, boolean flag) {
        this.b = kind;
        this.d = target;
        this.c = flag;
    }

    @Override
    public final void run() {
        int kind = this.b;
        boolean flag = this.c;
        Object target = this.d;
        switch (kind) {
            case 0:
                g_2.a_2.c((g_2.a_2) target, flag);
                return;
            case 1:
                com.applovin.impl.sdk.a.h_2.p((com.applovin.impl.sdk.a.h_2) target, flag);
                return;
            case 2:
                Banner.a(flag, (Banner) target);
                return;
            case 3:
                Interstitial.a(flag, (Interstitial) target);
                return;
            case 4:
                Rewarded.a(flag, (Rewarded) target);
                return;
            case 5:
                {
                    com.google.android.exoplayer2.g0_2 listener = (com.google.android.exoplayer2.g0_2) ((com.google.android.gms.internal.measurement.e0_2) target).d;
                    int sdkInt = util.DeviceInfo.sdkInt;
                    j0_2 player = listener.b;
                    // Only notify when the stored flag actually changes.
                    if (player.b0 != flag) {
                        player.b0 = flag;
                        com.google.android.exoplayer2.b0_2 event = new com.google.android.exoplayer2.b0_2(flag, 1);
                        // Message 23 carries an event built from the new flag and 1. Because the
                        // flag is compared first, posting true twice in a row sends only one
                        // message.
                        player.l.m(23, event);
                    }
                    return;
                }
            default:
                e9_2.A((e9_2) target, flag);
                return;
        }
    }

    /**
     * A second argument order, with the flag first and the target typed as Ad. It fills the same
     * three fields, so kind still decides the cast in run().
     */
    public d0_2(boolean flag, Ad ad, int kind) {
        this.b = kind;
        this.c = flag;
        this.d = ad;
    }
}
