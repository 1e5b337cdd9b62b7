/*
 * Adapts ExoPlayer's HlsPlaylistParser to the app's LoadableParser, choosing at construction
 * between a plain parser and one seeded with a multivariant playlist and the previous media
 * playlist.
 */
package f8;

import android.net.Uri;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

import java.io.IOException;
import java.io.InputStream;

import x8.LoadableParser;

/** HLS playlist parser: hands on to ExoPlayer's HlsPlaylistParser. */
public final class PlaylistParser implements LoadableParser<HlsPlaylist> {
    private final HlsPlaylistParser parser;

    public PlaylistParser() {
        parser = new HlsPlaylistParser();
    }

    public PlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist) {
        // A null previous media playlist is passed on as null; the multivariant playlist must not
        // be null, since its field is read here.
        parser = new HlsPlaylistParser(multivariantPlaylist.playlist,
                previousMediaPlaylist == null ? null : previousMediaPlaylist.playlist);
    }

    @Override
    public HlsPlaylist parse(Uri uri, InputStream inputStream) throws IOException {
        return parser.parse(uri, inputStream);
    }
}
