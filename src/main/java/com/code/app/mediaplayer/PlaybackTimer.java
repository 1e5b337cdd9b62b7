/*
 * Holds the handler, listener queue and controller given at construction, plus an optional Timer
 * that only stop touches.
 */
package com.code.app.mediaplayer;

import android.os.Handler;

import java.util.Timer;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class PlaybackTimer {
    public final Handler handler;
    public final ConcurrentLinkedQueue listeners;
    public final MediaPlayerController mediaPlayer;
    public Timer timer;

    public PlaybackTimer(MediaPlayerController player, Handler handler, ConcurrentLinkedQueue listeners) {
        ya.d_2.n(player, "mediaPlayer");
        this.handler = handler;
        this.listeners = listeners;
        this.mediaPlayer = player;
    }

    /**
     * Synchronized so reading, cancelling and clearing timer happen as one step. With no timer it
     * only sets the field to null again.
     */
    public synchronized final void stop() {
        Timer timer = this.timer;
        if (timer != null)
            timer.cancel();

        this.timer = null;
    }

}
