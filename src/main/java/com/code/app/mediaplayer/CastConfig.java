/*
 * Keeps one process-wide static slot for cast options; this class never sets it.
 */
package com.code.app.mediaplayer;

import com.google.android.gms.cast.framework.CastOptions;

public abstract class CastConfig {
    public static CastOptions castOptions;
}
