package com.applovin.exoplayer2.h;

import com.google.android.exoplayer2.source.LoadEventInfo;

/**
 * ExoPlayer's LoadEventInfo under the short name of the copy that AppLovin's SDK carries.
 */
public final class j_2 {
    public final LoadEventInfo loadEventInfo;

    public j_2(LoadEventInfo loadEventInfo) {
        this.loadEventInfo = loadEventInfo;
    }
}
