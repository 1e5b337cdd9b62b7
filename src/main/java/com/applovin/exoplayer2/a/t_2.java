/*
 * Listener event carrying a target and two ints: kind 0 passes target, index and count with the
 * listener to a_2.z, and any other kind just calls StateListener.onUpdated.
 */
package com.applovin.exoplayer2.a;

import util.ListenerEvent;

import player.StateListener;

public final class t_2
implements com.applovin.exoplayer2.l.p_2.a_2,
ListenerEvent {
    public final int kind;
    public final Object target;
    public final int index;
    public final int count;

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        if (kind != 0) {
            ((StateListener) listener).onUpdated();
        } else {
            a_2.z((b_2.a_2) this.target, this.index, this.count, (b_2) listener);
        }
    }

    /**
     * Arguments come in the order index, count, kind, target, which differs from the field order.
     */
    public t_2(int index, int count, int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.count = count;
    }
}
