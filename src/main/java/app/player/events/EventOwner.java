package app.player.events;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

/**
 * The player state an event belongs to: the time and position in the playlist at which the
 * event happened.
 */
public final class EventOwner {

    public final AnalyticsListener.EventTime eventTime;

    public EventOwner(AnalyticsListener.EventTime eventTime) {
        this.eventTime = eventTime;
    }
}
