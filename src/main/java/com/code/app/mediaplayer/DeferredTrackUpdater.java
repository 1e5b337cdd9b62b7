/*
 * Runs one of two deferred player jobs, chosen by mode. Mode 0 stops the player service when the
 * owner is not ready to play; any other mode rebuilds the owner's play order. The order lists
 * window indices in playback sequence, and its inverse map gives each window's position in that
 * sequence; both are stored on the owner, and then the owner's current index is refreshed. The
 * owner's shuffleModeEnabled flag works as a rebuild mark: it is cleared before a rebuild and set
 * again if the rebuild throws, so a later run retries.
 */
package com.code.app.mediaplayer;

import com.code.data.datastore.MultiLogger;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import app.download.helpers.DownloadHelper;


public final class DeferredTrackUpdater implements Runnable {
    /**
     * 0 selects the service stop; every other value selects the order rebuild.
     */
    public final int mode;
    public final PlayerImpl owner;

    public DeferredTrackUpdater(PlayerImpl owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ya.d_2.n(this.owner, "this$0");
                // Stops the player service once playback can no longer continue.
                if (!this.owner.isReadyToPlay()) {
                    AudioPlayerService service = AudioPlayerService.instance;
                    DownloadHelper.stopPlayerService(false);
                }
                return;
            default:
                ya.d_2.n(this.owner, "this$0");
                // Rebuilds the play order and its inverse index mapping.
                if (this.owner.shuffleOrder.length == 0 || this.owner.shuffleModeEnabled) {
                    // The flag is cleared first so it stays clear on success; the catch block sets
                    // it again on failure.
                    this.owner.shuffleModeEnabled = false;
                    try {
                        com.google.android.exoplayer2.k2_2 player = this.owner.currentPlayer;
                        int[] order;
                        // With no current player the order is empty, and so is the map built from
                        // it.
                        if (player == null) {
                            order = new int[0];
                        } else {
                            boolean shuffleEnabled;
                            com.google.android.exoplayer2.j0_2 exoPlayer = this.owner.exoPlayer;
                            if (exoPlayer != null) {
                                exoPlayer.O0();
                                shuffleEnabled = exoPlayer.F;
                            } else shuffleEnabled = false;

                            if (shuffleEnabled) {
                                // An empty timeline has no windows to walk. The previous order is
                                // reused, or an identity order over the playlist size is built
                                // when none exists.
                                if (player.F().isEmpty()) {
                                    order = this.owner.shuffleOrder;
                                    if (order.length == 0) {
                                        int size = this.owner.getPlaylistSize();
                                        order = new int[size];
                                        for (int index2 = 0; index2 < size; index2++) {
                                            order[index2] = index2;
                                        }
                                    }
                                } else {
                                    int size = this.owner.getPlaylistSize();
                                    order = new int[size];
                                    Timeline timeline = player.F();
                                    // With shuffle true, the walk follows the timeline's shuffle
                                    // order, and repeat mode 0 ends it with -1 after the last
                                    // window. For example, shuffle order 2,0,1 gives order
                                    // [2,0,1]. If the timeline has fewer windows than the playlist
                                    // size, the remaining slots stay 0.
                                    int windowIndex = timeline.getFirstWindowIndex(true);
                                    for (int index = 0; windowIndex != -1 && index < size; windowIndex = timeline.getNextWindowIndex(windowIndex, 0, true), index++) {
                                        order[index] = windowIndex;
                                    }
                                }
                            } else {
                                // With shuffle off the order is the identity, e.g. size 3 gives
                                // [0,1,2].
                                int size = this.owner.getPlaylistSize();
                                order = new int[size];
                                for (int length = 0; length < size; length++) {
                                    order[length] = length;
                                }
                            }
                        }

                        // The map is built before either array is stored, so if the map step
                        // throws, the old order and the old map stay together.
                        int[] shuffleMap = new int[order.length];
                        // Inverts the order: order [2,0,1] gives map [1,2,0], since window 2 plays
                        // first. Any entry at or above the order's length makes the write throw,
                        // which sends control to the catch block.
                        if (order.length != 0) {
                            int arrayLength2 = order.length;
                            for (int index3 = 0; index3 < arrayLength2; index3++) {
                                shuffleMap[order[index3]] = index3;
                            }
                        }
                        this.owner.shuffleOrder = order;
                        this.owner.shuffleMap = shuffleMap;

                        for (PlaybackStateListener listener : this.owner.listeners) {
                            listener.getClass();
                        }

                        // Recomputes the current index against the new order; -1 is passed when
                        // there is no current player.
                        this.owner.updateCurrentIndex(this.owner.currentPlayer != null ? this.owner.getCurrentWindowIndex() : -1, true, true);
                    } catch (Throwable e) {
                        this.owner.shuffleModeEnabled = true;
                        ak.a_2.a.getClass();
                        MultiLogger.logError();
                    }
                }
                return;
        }
    }
}
