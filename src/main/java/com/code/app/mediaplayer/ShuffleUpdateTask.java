/*
 * Pushes a shuffle flag and order into the owner's player. It calls h with the flag on the
 * ExoPlayer, installs the order on the owner's concatenating source while holding that source's
 * monitor, and then seeks the owner to windowIndex. Any throwable is logged and not rethrown, so
 * steps that ran before a failure stay applied.
 */
package com.code.app.mediaplayer;

import com.code.data.datastore.MultiLogger;

import z7.k1_2;

public final class ShuffleUpdateTask implements Runnable {
         public final PlayerImpl owner;
         public final boolean shuffleEnabled;
         public final k1_2 shuffleOrder;
         public final int windowIndex;
         public ShuffleUpdateTask(PlayerImpl owner, boolean shuffleEnabled, k1_2 shuffleOrder, int windowIndex) {
            this.owner = owner;
            this.shuffleEnabled = shuffleEnabled;
            this.shuffleOrder = shuffleOrder;
            this.windowIndex = windowIndex;
        }

        @Override
        public final void run() {
            ya.d_2.n(this.owner, "this$0");
            ya.d_2.n(this.shuffleOrder, "$shuffleOrder");
            try {
                com.google.android.exoplayer2.j0_2 exoPlayer = this.owner.exoPlayer;
                if (exoPlayer != null) {
                    exoPlayer.h(this.shuffleEnabled);
                }
                z7.q_2 mediaSource = this.owner.concatenatingMediaSource;
                if (mediaSource != null) {
                    // Locking the source keeps L from interleaving with other code that
                    // synchronizes on the same object.
                    synchronized (mediaSource) {
                        mediaSource.L(this.shuffleOrder);
                    }
                    // Runs only after the new order is installed, so the seek to windowIndex uses
                    // it.
                    this.owner.seekTo(-9_223_372_036_854_775_807L, this.windowIndex, true);
                } else {
                    ya.d_2.Z("concatenatingMediaSource");
                    throw null;
                }
            } catch (Throwable e) {
                ak.a_2.a.getClass();
                MultiLogger.logError();
            }
        }
    }
