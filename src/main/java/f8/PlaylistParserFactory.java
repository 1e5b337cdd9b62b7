package f8;

import x8.LoadableParser;

/** ExoPlayer's HlsPlaylistParserFactory in the form the app's files implement. */
public interface PlaylistParserFactory {
    LoadableParser createPlaylistParser();

    LoadableParser createPlaylistParser(MultivariantPlaylist multivariantPlaylist, MediaPlaylist previousMediaPlaylist);
}
