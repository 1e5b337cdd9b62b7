package engine;

import java.io.IOException;

/**
 * Stand-in for Fetch2's {@code OutputResourceWrapper} (Fetch2 is not served) under the name the
 * app uses: where the downloader writes the bytes of one download.
 */
public abstract class OutputSink {

    public abstract void seekTo(long position);

    public abstract void write2(byte[] bytes, int length) throws IOException;

    public abstract void flush() throws IOException;

    public abstract void close() throws IOException;
}
