package app.player.events;

import com.google.android.exoplayer2.i2_2;

import drm.DrmEventListener;

import source.SourceEventListener;

/**
 * Interface which merges all the events.
 */
public interface PlayerListener extends i2_2, SourceEventListener, DrmEventListener {
}
