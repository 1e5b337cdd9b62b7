/*
 * Packs a listener call into a Runnable: the constructor stores four payload objects, an
 * IOException and a flag, and run casts them to the types the chosen kind expects before making a
 * single listener call. All casting happens in run, so a payload that does not match its kind
 * fails with a ClassCastException only when the runnable executes.
 */
package com.quatera.lib;

import android.util.Pair;

import com.applovin.exoplayer2.h.q_2;
import com.google.android.exoplayer2.z1_2;

import java.io.IOException;

import app.player.events.p_2;

import z7.b0_2;
import z7.g0_2;
import z7.k0_2;
import z7.l0_2;
import z7.w_2;

/**
 * Runnable that delivers a load error and its details to one of several listener types, chosen by {@code kind}.
 */
public final class CallbackRunnable implements Runnable {

    /**
     * Selects the branch in run: 1 and 2 have their own cases, and any other value takes the
     * default.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Held as Object though the constructor accepts only an IOException, so the casts back to
     * IOException in run cannot fail.
     */
    public final Object error;
    public final boolean flag;

    public CallbackRunnable(Object first, Object second, Object third, Object fourth, java.io.IOException error, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.error = error;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                q_2.a_2.d((q_2.a_2) first, (q_2) second, (com.applovin.exoplayer2.h.j_2) third,
                        (com.applovin.exoplayer2.h.m_2) fourth, (java.io.IOException) error, this.flag);
                break;
            }
            case 2: {
                n2.e_2 entry = (n2.e_2) first;
                // The pair's first and second become the first two listener arguments, and third
                // and fourth follow them.
                Pair<Integer, g0_2> mediaPeriodEventWithId = (Pair<Integer, g0_2>) second;
                ((p_2) ((z1_2) entry.d).h).w(
                        (Integer) mediaPeriodEventWithId.first,
                        (g0_2) mediaPeriodEventWithId.second,
                        (w_2) third,
                        (b0_2) fourth,
                        (java.io.IOException) error,
                        this.flag);
                break;
            }
            default: {
                // The entry's fields a and b are spread into the first two listener arguments.
                k0_2 entry = (k0_2) first;
                ((l0_2) second).w(
                        entry.a, entry.b,
                        (w_2) third, (b0_2) fourth,
                        (java.io.IOException) error, this.flag);
                break;
            }
        }
    }
}
