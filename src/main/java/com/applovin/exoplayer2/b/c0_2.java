/*
 * Carries a serializable payload and two longs to a target chosen by kind, for posting to a
 * Handler. Kinds 0 and 1 forward a string and the two longs to static bridges of two dispatcher
 * types. Kinds 2 and 3 report them as events 1008 and 1016 on an event collector. Any other kind
 * treats the payload as a download and reports progress to a download listener. The payload's
 * runtime type therefore depends on kind: kinds 0 to 3 cast it to String, and other kinds cast it
 * to a download.
 */
package com.applovin.exoplayer2.b;

import java.io.Serializable;

/**
 * Runnable that hands a serializable payload and two long values to one of several targets, chosen by {@link #b}.
 */
public final class c0_2 implements Runnable {
    public final int b;
    public final Object f;
    public final Serializable c;
    public final long d;
    public final long e;

    /**
     * Kind comes last and picks both the target cast and the payload cast in run(); a mismatch
     * throws ClassCastException there.
     */
    public c0_2(Object target, Serializable payload, long first, long second, int kind) {
        this.b = kind;
        this.f = target;
        this.c = payload;
        this.d = first;
        this.e = second;
    }

    @Override
    public final void run() {
        int kind = this.b;
        Serializable payload = this.c;
        Object target = this.f;
        switch (kind) {
            case 0:
                g_2.a_2.j((g_2.a_2) target, (String) payload, this.d, this.e);
                return;
            case 1:
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2) target, (String) payload, this.d, this.e);
                return;
            case 2:
                {
                    com.google.android.gms.internal.measurement.e0_2 holder = (com.google.android.gms.internal.measurement.e0_2) target;
                    String name = (String) payload;
                    long first = this.d;
                    long second = this.e;
                    com.google.android.exoplayer2.g0_2 listener = (com.google.android.exoplayer2.g0_2) holder.d;
                    int sdkInt = util.DeviceInfo.sdkInt;
                    events.EventCollector collector = (events.EventCollector) listener.b.r;
                    events.EventInfo eventInfo = collector.currentEventInfo();
                    // The longs are passed to events.i_2 in reverse order (second before first),
                    // and the last argument is 1 here but 0 on the 1016 path below.
                    collector.sendEvent(eventInfo, 1008, new events.i_2(eventInfo, name, second, first, 1));
                    return;
                }
            case 3:
                {
                    video.VideoEventDispatcher dispatcher = (video.VideoEventDispatcher) target;
                    String name = (String) payload;
                    long first = this.d;
                    long second = this.e;
                    video.VideoListener videoListener = (video.VideoListener) dispatcher.listener;
                    int sdkInt = util.DeviceInfo.sdkInt;
                    // The collector is reached by casting the video listener to the same listener
                    // type used by kind 2, so a video listener of another type fails here with
                    // ClassCastException.
                    events.EventCollector collector = (events.EventCollector) ((com.google.android.exoplayer2.g0_2) videoListener).b.r;
                    events.EventInfo eventInfo = collector.currentEventInfo();
                    collector.sendEvent(eventInfo, 1016, new events.i_2(eventInfo, name, second, first, 0));
                    return;
                }
            default:
                {
                    download.DownloadCallback callback = (download.DownloadCallback) target;
                    download.Download item = (download.Download) payload;
                    long first = this.d;
                    long second = this.e;
                    ya.d_2.n(item, "$download");
                    ((com.code.app.downloader.manager.DownloadListener) callback).onProgress(item, first, second);
                    return;
                }
        }
    }
}
