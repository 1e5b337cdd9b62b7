package com.applovin.exoplayer2.a;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * ExoPlayer's AnalyticsListener under the short name of the copy that AppLovin's SDK carries;
 * a_2 is its EventTime.
 */
public interface b_2 extends AnalyticsListener {

    /** When and where in the playback an event happened (AnalyticsListener.EventTime). */
    final class a_2 {
        public final AnalyticsListener.EventTime eventTime;

        public a_2(AnalyticsListener.EventTime eventTime) {
            this.eventTime = eventTime;
        }
    }
}
