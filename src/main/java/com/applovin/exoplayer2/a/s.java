/*
 * Holds an entry and a string for a listener call: kind 0 routes them with the listener to a_2.c,
 * and any other kind routes them to a_2.F.
 */
package com.applovin.exoplayer2.a;

public final class s
implements com.applovin.exoplayer2.l.p_2.a_2 {
    public final int kind;
    public final b_2.a_2 entry;
    public final String text;

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        b_2.a_2 entry = this.entry;
        String text = this.text;
        if (kind != 0) {
            a_2.F(entry, text, (b_2) listener);
        } else {
            a_2.c(entry, text, (b_2) listener);
        }
    }

    public s(b_2.a_2 entry, String text, int kind) {
        super();
        this.kind = kind;
        this.entry = entry;
        this.text = text;
    }
}
