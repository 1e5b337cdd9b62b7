package com.applovin.exoplayer2.l;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * ExoPlayer's ListenerSet under the short name of the copy that AppLovin's SDK carries. Only the
 * event type is used here: a_2 is ListenerSet.Event, so these events go to a real ListenerSet.
 */
public final class p_2 {
    private p_2() {
    }

    /** One event, delivered to each listener in turn through invoke. */
    public interface a_2 extends ListenerSet.Event<Object> {
    }
}
