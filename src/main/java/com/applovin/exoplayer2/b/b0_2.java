/*
 * Carries an int and two longs to a target chosen by kind, for posting to a Handler. run() casts
 * the target per kind. Kind 0 forwards the three values to a dispatcher's static bridge. Kind 1
 * reports them as event 1011 using the collector's current event info. Every other kind reports
 * them as event 1006 on the collector reached through a relay. The two event paths build
 * events.e_2 with a different last argument, 0 versus 1.
 */
package com.applovin.exoplayer2.b;

import com.google.android.play.core.assetpacks.q0_2;

/**
 * Runnable that hands an int and two long values to one of several targets, chosen by {@link #b}.
 */
public final class b0_2 implements Runnable {
    public final int b;
    public final Object f;
    public final int c;
    public final long d;
    public final long e;

    /**
     * Argument order differs from field order: kind comes last and is stored in b, while the int
     * and the two longs go to c, d and e. A kind that does not match the target's type fails in
     * run() with ClassCastException.
     */
    public b0_2(Object target, int number, long first, long second, int kind) {
        this.b = kind;
        this.f = target;
        this.c = number;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        int kind = this.b;
        Object target = this.f;
        switch (kind) {
            case 0:
                g_2.a_2.g((g_2.a_2) target, this.c, this.d, this.e);
                return;
            case 1:
                {
                    com.google.android.gms.internal.measurement.e0_2 holder = (com.google.android.gms.internal.measurement.e0_2) target;
                    int number = this.c;
                    long first = this.d;
                    long second = this.e;
                    com.google.android.exoplayer2.g0_2 listener = (com.google.android.exoplayer2.g0_2) holder.d;
                    int sdkInt = util.DeviceInfo.sdkInt;
                    events.EventCollector collector = (events.EventCollector) listener.b.r;
                    events.EventInfo eventInfo = collector.currentEventInfo();
                    collector.sendEvent(eventInfo, 1011, new events.e_2(eventInfo, number, first, second, 0));
                    return;
                }
            default:
                {
                    // Reached by every kind except 0 and 1; the target must be a relay whose
                    // target field is the event collector.
                    relay.CollectorRelay owner = (relay.CollectorRelay) target;
                    int number = this.c;
                    long first = this.d;
                    long second = this.e;
                    events.EventCollector collector = (events.EventCollector) owner.target;
                    events.PeriodQueue queue = collector.periodQueue;
                    // The event is attributed to the last queued period, or to none when the queue is empty.
                    events.EventInfo eventInfo = collector.eventInfoFor(queue.periods.isEmpty() ? null : (source.PeriodId) q0_2.s(queue.periods));
                    // Unlike kind 1, which uses the current event info, this path derives the
                    // event info from the queue state read just before the event is sent.
                    collector.sendEvent(eventInfo, 1006, new events.e_2(eventInfo, number, first, second, 1));
                    return;
                }
        }
    }
}
