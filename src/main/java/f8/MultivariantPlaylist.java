package f8;

import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;

/** Holds an ExoPlayer HLS multivariant playlist under the name the app's files use. */
public final class MultivariantPlaylist {
    public final HlsMultivariantPlaylist playlist;

    public MultivariantPlaylist(HlsMultivariantPlaylist playlist) {
        this.playlist = playlist;
    }
}
