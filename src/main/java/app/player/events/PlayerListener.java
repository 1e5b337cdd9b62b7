package app.player.events;

import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * Interface which merges all the events.
 */
public interface PlayerListener extends Player.Listener, MediaSourceEventListener, DrmSessionEventListener {
}
