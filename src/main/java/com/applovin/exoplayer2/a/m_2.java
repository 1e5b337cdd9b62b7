/*
 * Carries up to three objects, an IOException and a flag into a listener event whose kind picks
 * the target: kind 0 passes all of them with the listener to a_2.C, and any other kind gives
 * third, as a Payload, to StateListener.onLoaded.
 */
package com.applovin.exoplayer2.a;

import java.io.IOException;

import util.ListenerEvent;

import model.Payload;

import player.StateListener;

public final class m_2
implements com.applovin.exoplayer2.l.p_2.a_2,
ListenerEvent {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final IOException error;
    /**
     * Only the kind 0 branch reads error and flag; other kinds ignore them, along with first and
     * second.
     */
    public final boolean flag;

    @Override
    public final void invoke(Object listener) {
        switch (this.kind) {
            default: {
                Payload payload = (Payload) this.third;
                ((StateListener) listener).onLoaded(payload);
                return;
            }
            case 0: {
                a_2.C((b_2.a_2) this.first, (com.applovin.exoplayer2.h.j_2) this.second, (com.applovin.exoplayer2.h.m_2) this.third, this.error, this.flag, (b_2) listener);
                return;
            }
        }
    }

    public m_2(Object first, Object second, Object third, IOException error, boolean flag, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.error = error;
        this.flag = flag;
    }
}
