/*
 * Adapts one of two write targets to the engine's OutputSink: a RandomAccessFile in mode 1 or a
 * ContentUriOutputStream on a URI in mode 0. Every method switches on mode and casts target to
 * match, so the two fields must agree. Both constructors start writing at position 0, by seek(0)
 * for the file and by setting the stream's position field.
 */
package com.code.app.downloader.manager;

import android.content.Context;
import android.net.Uri;

import com.code.app.safhelper.utils.ContentUriOutputStream;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;

import engine.OutputSink;
import kotlin.jvm.internal.Intrinsics;

public final class SafFileSink extends OutputSink {
    /**
     * Fixed at construction; 0 means target is a ContentUriOutputStream, any other value a
     * RandomAccessFile.
     */
    public final int mode;
    public final Closeable target;

    /**
     * Seeking to 0 makes writes start at the beginning of the file whatever its pointer was
     * before.
     */
    public SafFileSink(RandomAccessFile randomAccessFile) throws IOException {
        this.mode = 1;
        this.target = randomAccessFile;
        randomAccessFile.seek(0L);
    }

    @Override
    public final void seekTo(long position) {
        try {
            int mode = this.mode;
            Closeable target = this.target;
            switch (mode) {
                case 0:
                    ContentUriOutputStream contentUriOutputStream = (ContentUriOutputStream) target;
                    // For a stream, seeking only sets its position field.
                    contentUriOutputStream.position = position;
                    return;
                default:
                    ((RandomAccessFile) target).seek(position);
                    return;
            }
        } catch (Throwable th) {
            // seekTo declares no checked exception, so an IOException from seek is rethrown
            // unchanged as an unchecked throw.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void write2(byte[] bytes, int length) throws IOException {
        int mode = this.mode;
        Closeable target = this.target;
        switch (mode) {
            case 0:
                ContentUriOutputStream contentUriOutputStream = (ContentUriOutputStream) target;
                contentUriOutputStream.write(bytes, 0, length);
                return;
            default:
                ((RandomAccessFile) target).write(bytes, 0, length);
                return;
        }
    }

    @Override
    public final void close() throws IOException {
        int mode = this.mode;
        Closeable target = this.target;
        switch (mode) {
            case 0:
                ContentUriOutputStream contentUriOutputStream = (ContentUriOutputStream) target;
                contentUriOutputStream.close();
                return;
            default:
                ((RandomAccessFile) target).close();
                return;
        }
    }

    @Override
    public final void flush() throws IOException {
        // RandomAccessFile has no flush method, so mode 1 does nothing here.
        switch (this.mode) {
            case 0:
                ContentUriOutputStream contentUriOutputStream = (ContentUriOutputStream) this.target;
                contentUriOutputStream.flush();
                return;
            default:
        }
    }

    /**
     * Used by UriSinkFactory; a null URI throws in checkNotNull before any stream is opened.
     */
    public SafFileSink(UriSinkFactory uriSinkFactory, Uri uri) {
        this.mode = 0;
        Context context = uriSinkFactory.context;
        Intrinsics.checkNotNull(uri);
        this.target = new ContentUriOutputStream(context, uri);
        ContentUriOutputStream contentUriOutputStream = (ContentUriOutputStream) this.target;
        contentUriOutputStream.position = 0L;
    }

    // Lets a checked exception pass through a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
