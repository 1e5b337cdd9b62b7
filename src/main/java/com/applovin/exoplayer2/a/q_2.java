/*
 * Wraps a target, a float and a kind into a listener event: kind 0 hands target and value with the
 * listener to a_2.R, and any other kind calls StateListener.onCleared, ignoring both fields.
 */
package com.applovin.exoplayer2.a;

import util.ListenerEvent;

import player.StateListener;

public final class q_2
implements com.applovin.exoplayer2.l.p_2.a_2,
ListenerEvent {
    public final int kind;
    public final Object target;
    public final float value;

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        if (kind != 0) {
            ((StateListener) listener).onCleared();
        } else {
            a_2.R((b_2.a_2) this.target, this.value, (b_2) listener);
        }
    }

    public q_2(Object target, float value, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
