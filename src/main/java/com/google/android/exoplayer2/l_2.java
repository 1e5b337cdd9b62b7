package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.Allocator;

/**
 * ExoPlayer's DefaultLoadControl under the short names the app's load control overrides: a is
 * onPrepared, b(bufferedDurationUs, playbackSpeed) is shouldContinueLoading, c is onStopped, d is
 * getAllocator and e is onReleased. Each library call hands on to the short-named one, so a
 * subclass's overrides are what the player sees; the start-of-playback thresholds stay the
 * library's.
 */
public class l_2 extends DefaultLoadControl {

    /** onPrepared. */
    public void a() {
        super.onPrepared();
    }

    /** shouldContinueLoading, without the playback position, which the library does not use. */
    public boolean b(long bufferedDurationUs, float playbackSpeed) {
        return super.shouldContinueLoading(0L, bufferedDurationUs, playbackSpeed);
    }

    /** onStopped. */
    public void c() {
        super.onStopped();
    }

    /** getAllocator. */
    public Allocator d() {
        return super.getAllocator();
    }

    /** onReleased. */
    public void e() {
        super.onReleased();
    }

    @Override
    public final void onPrepared() {
        a();
    }

    @Override
    public final boolean shouldContinueLoading(long playbackPositionUs, long bufferedDurationUs, float playbackSpeed) {
        return b(bufferedDurationUs, playbackSpeed);
    }

    @Override
    public final void onStopped() {
        c();
    }

    @Override
    public final Allocator getAllocator() {
        return d();
    }

    @Override
    public final void onReleased() {
        e();
    }
}
