package engine;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Stand-in for Fetch2's {@code DefaultStorageResolver} (Fetch2 is not served) under the name the
 * app uses: opens the output of a download. The default writes to the file that the request's
 * path or file: URI names (creating its folders); subclasses may write elsewhere (content URIs).
 */
public class SinkFactory {

    public final Context context;
    public final String tempDir;

    public SinkFactory(Context context, String tempDir) {
        this.context = context;
        this.tempDir = tempDir;
    }

    public OutputSink create(SourceRequest request) {
        try {
            // The request names a path or a file: URI.
            File file = new File(request.path.startsWith("file:") ? Uri.parse(request.path).getPath() : request.path);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
            return new FileSink(randomAccessFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Writes through a RandomAccessFile. */
    private static final class FileSink extends OutputSink {
        private final RandomAccessFile file;

        FileSink(RandomAccessFile file) {
            this.file = file;
        }

        @Override
        public void seekTo(long position) {
            try {
                file.seek(position);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public void write2(byte[] bytes, int length) throws IOException {
            file.write(bytes, 0, length);
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() throws IOException {
            file.close();
        }
    }
}
