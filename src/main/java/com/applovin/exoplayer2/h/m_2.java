package com.applovin.exoplayer2.h;

import com.google.android.exoplayer2.source.MediaLoadData;

/**
 * ExoPlayer's MediaLoadData under the short name of the copy that AppLovin's SDK carries.
 */
public final class m_2 {
    public final MediaLoadData mediaLoadData;

    public m_2(MediaLoadData mediaLoadData) {
        this.mediaLoadData = mediaLoadData;
    }
}
