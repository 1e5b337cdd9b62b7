package x8;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** ExoPlayer's ParsingLoadable.Parser under the name the app's files use. */
public interface LoadableParser<T> extends ParsingLoadable.Parser<T> {
}
