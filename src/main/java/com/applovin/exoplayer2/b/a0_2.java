/*
 * Wraps one long value and a target object so the pair can be posted to a Handler and delivered
 * later. run() casts the target according to the kind chosen at construction and forwards the
 * value. Kind 0 goes to a dispatcher's static bridge, kind 1 to an SDK object, and every other
 * kind is reported as event 1010 on an event collector.
 */
package com.applovin.exoplayer2.b;

/**
 * Runnable that hands a single long value to one of several targets, chosen by {@link #b}.
 */
public final class a0_2 implements Runnable {
    public final int b;
    public final Object d;
    public final long c;

    /**
     * Kind is the last argument but decides the cast in run(), so a kind that does not match the
     * target's type makes run() throw ClassCastException.
     */
    public a0_2(Object target, long value, int kind) {
        this.b = kind;
        this.d = target;
        this.c = value;
    }

    @Override
    public final void run() {
        int kind = this.b;
        long value = this.c;
        Object target = this.d;
        switch (kind) {
            case 0:
                g_2.a_2.e((g_2.a_2) target, value);
                return;
            case 1:
                com.applovin.impl.sdk.m_2.c((com.applovin.impl.sdk.m_2) target, value);
                return;
            // Any kind other than 0 or 1 lands here, so kind 2 and kind 7 behave the same; the
            // target's d field must hold the listener whose b.r is the collector.
            default:
                {
                    com.google.android.exoplayer2.g0_2 listener = (com.google.android.exoplayer2.g0_2) ((com.google.android.gms.internal.measurement.e0_2) target).d;
                    int sdkInt = util.DeviceInfo.sdkInt;
                    events.EventCollector collector = (events.EventCollector) listener.b.r;
                    events.EventInfo eventInfo = collector.currentEventInfo();
                    collector.sendEvent(eventInfo, 1010, new com.applovin.exoplayer2.a.l_2(eventInfo, value, 3));
                    return;
                }
        }
    }
}
