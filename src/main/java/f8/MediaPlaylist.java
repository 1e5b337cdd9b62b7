package f8;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

/** Holds an ExoPlayer HLS media playlist under the name the app's files use. */
public final class MediaPlaylist {
    public final HlsMediaPlaylist playlist;

    public MediaPlaylist(HlsMediaPlaylist playlist) {
        this.playlist = playlist;
    }
}
