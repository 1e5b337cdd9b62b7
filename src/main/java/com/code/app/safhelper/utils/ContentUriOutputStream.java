/*
 * Presents a content Uri as a positional OutputStream: the constructor opens a read-write
 * descriptor through the ContentResolver for writing and a separate read-only one for size2. Every
 * write method funnels into writeBuffer, which seeks the write channel to the tracked position,
 * writes, and stores the channel's new offset, so consecutive writes land back to back from offset
 * zero. flush forces data to storage, and close releases the channels, streams and both
 * descriptors and nulls them, after which writes, flush and size2 fail with "File closed".
 */
package com.code.app.safhelper.utils;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import runtime.Intrinsics;

public final class ContentUriOutputStream extends OutputStream {
    /**
     * Offset of the next write; starts at 0 and only writeBuffer advances it, so it also equals
     * the bytes written so far.
     */
    public long position;
    public ParcelFileDescriptor readDescriptor;
    public final Uri uri;
    public ParcelFileDescriptor writeDescriptor;
    public FileInputStream input;
    public FileOutputStream output;

    public final Uri getUri() {
        return this.uri;
    }

    public final long getPosition() {
        return position;
    }

    public final void writeBuffer(ByteBuffer p) throws IOException {
        FileChannel channel;
        FileOutputStream fileOutputStream = this.output;
        if (fileOutputStream != null) {
            channel = fileOutputStream.getChannel();
        } else {
            channel = null;
        }
        if (channel == null) {
            throw new IOException("File closed");
        }
        // Seeking explicitly makes the tracked position, not the channel's own offset, decide
        // where bytes go; e.g. position 10 plus a 4-byte buffer writes bytes 10 to 13 and leaves
        // position at 14.
        channel.position(this.position);
        channel.write(p);
        this.position = channel.position();
        channel.size();
    }

    public ContentUriOutputStream(Context context, Uri fileUri) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");

        this.uri = fileUri;
        try {
            boolean writeMode = Intrinsics.areEqual("rw", "rw");

            if (writeMode) {
                // openFileDescriptor can return null; output then stays null and every later write
                // reports "File closed".
                ParcelFileDescriptor writeDescriptor =
                        context.getContentResolver().openFileDescriptor(fileUri, "rw");

                if (writeDescriptor != null) {
                    this.output = new FileOutputStream(writeDescriptor.getFileDescriptor());
                }

                this.writeDescriptor = writeDescriptor;

                // The second, read-only descriptor feeds input, from which size2 reads the file
                // length.
                ParcelFileDescriptor readDescriptor =
                        context.getContentResolver().openFileDescriptor(fileUri, "r");

                if (readDescriptor != null) {
                    FileInputStream inputStream = new FileInputStream(readDescriptor.getFileDescriptor());
                    this.input = inputStream;

                    inputStream.getChannel().size();
                }

                this.readDescriptor = readDescriptor;
            }

            else if (Intrinsics.areEqual("rw", "r")) {
                ParcelFileDescriptor readDescriptor;
                readDescriptor = context.getContentResolver().openFileDescriptor(fileUri, "r");

                if (readDescriptor != null) {
                    FileInputStream inputStream = new FileInputStream(readDescriptor.getFileDescriptor());
                    this.input = inputStream;

                    inputStream.getChannel().size();
                }

                this.readDescriptor = readDescriptor;
            }
        } catch (Throwable thrown) {
            // Checked failures from the resolver, such as FileNotFoundException, escape unchanged
            // even though the constructor declares no exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public final long size2() {
        try {
            FileInputStream inputStream = this.input;
            FileChannel channel;
            if (inputStream != null) {
                channel = inputStream.getChannel();
            } else {
                channel = null;
            }
            // A missing input channel throws IOException, which the catch below rethrows unwrapped
            // via sneakyThrow.
            if (channel == null) {
                throw new IOException("File closed");
            }
            return channel.size();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void flush() throws IOException {
        FileOutputStream outputStream = this.output;
        FileChannel channel;
        if (outputStream != null) {
            channel = outputStream.getChannel();
        } else {
            channel = null;
        }
        if (channel == null) {
            throw new IOException("File closed");
        }
        // force(true) pushes both content and metadata to storage; the descriptor sync then does
        // the same at the file-descriptor level.
        channel.force(true);

        ParcelFileDescriptor p = this.writeDescriptor;
        if (p != null) {
            FileDescriptor fileDescriptor = p.getFileDescriptor();
            if (fileDescriptor != null) {
                fileDescriptor.sync();
            }
        }
    }

    @Override
    public void close() throws IOException {
        // Channels are closed before their streams and the streams before the descriptors; fields
        // are nulled last, so a second close finds nothing to release and does nothing.
        FileInputStream inputStream = this.input;
        if (inputStream != null) {
            FileChannel channel = inputStream.getChannel();
            if (channel != null) {
                channel.close();
            }
        }
        FileOutputStream outputStream = this.output;
        if (outputStream != null) {
            FileChannel channel2 = outputStream.getChannel();
            if (channel2 != null) {
                channel2.close();
            }
        }
        FileOutputStream outputStream2 = this.output;
        if (outputStream2 != null) {
            outputStream2.close();
        }
        FileInputStream inputStream2 = this.input;
        if (inputStream2 != null) {
            inputStream2.close();
        }
        ParcelFileDescriptor parcelFileDescriptor = this.readDescriptor;
        if (parcelFileDescriptor != null) {
            parcelFileDescriptor.close();
        }
        ParcelFileDescriptor parcelFileDescriptor2 = this.writeDescriptor;
        if (parcelFileDescriptor2 != null) {
            parcelFileDescriptor2.close();
        }
        this.output = null;
        this.input = null;
        this.readDescriptor = null;
        this.writeDescriptor = null;
    }

    @Override
    public void write(int b) throws IOException {
        ByteBuffer allocate = ByteBuffer.allocate(1);
        // The int is narrowed to its low 8 bits, e.g. 0x1FF is written as 0xFF; put leaves the
        // buffer position at 1, so it is reset to 0 to make that byte the one remaining.
        allocate.put((byte) b);
        ((Buffer) allocate).position(0);
        writeBuffer(allocate);
    }

    @Override
    public void write(byte[] b) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        ByteBuffer wrap = ByteBuffer.wrap(b);
        Intrinsics.checkNotNullExpressionValue(wrap, "wrap(...)");
        writeBuffer(wrap);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        // The wrapped buffer covers only b[off] to b[off+len-1]; wrap throws
        // IndexOutOfBoundsException when off or len fall outside b.
        ByteBuffer wrap = ByteBuffer.wrap(b, off, len);
        Intrinsics.checkNotNullExpressionValue(wrap, "wrap(...)");
        writeBuffer(wrap);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)" so the compiler sees that path end.
        throw (T) thrown;
    }
}
