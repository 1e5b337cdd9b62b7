package com.applovin.exoplayer2;

import com.google.android.exoplayer2.MediaItem;

/**
 * ExoPlayer's MediaItem under the short name of the copy that AppLovin's SDK carries.
 */
public final class ab_2 {
    public final MediaItem mediaItem;

    public ab_2(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
