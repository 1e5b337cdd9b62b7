package com.code.app.mediaplayer;

import com.google.android.exoplayer2.SeekParameters;

import sync.SharedLock;

import java.io.File;

public abstract class MediaPlayerConfig {

    /**
     * These mutable statics are shared process-wide and are not guarded by any lock here.
     */
    public static Integer notificationIcon;
    public static File cacheDir;
    public static int repeatMode = 2;

    /**
     * This is the same lock instance that DataSourceFactoryProvider reads.
     */
    public static final SharedLock mutex = new SharedLock();

    /** The same holder as mutex, under the name the download list reads the shared player from. */
    public static final SharedLock instance = mutex;
    public static final SeekParameters seekMode;

    static {
        // The seek mode is fixed to closest sync once, when the class is initialised.
        SeekParameters closestSync = SeekParameters.CLOSEST_SYNC;
        ya.d_2.m(closestSync, "CLOSEST_SYNC");
        seekMode = closestSync;
    }
}
