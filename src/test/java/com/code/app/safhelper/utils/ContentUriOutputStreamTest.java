/*
 * Writes to a temporary file through ContentUriOutputStream, opened on a file Uri, using each of
 * its three write forms. It then checks the byte position and size, the file's content after
 * close, and the IOException that a write after close throws.
 */
package com.code.app.safhelper.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A download saved into a user-picked (content Uri) folder is written through this stream. */
@RunWith(RobolectricTestRunner.class)
public class ContentUriOutputStreamTest {
    @Test
    public void writesContinueWhereTheLastEndedAndFailOnceClosed() throws Exception {
        File file = File.createTempFile("download", ".mp4");
        ContentUriOutputStream out = new ContentUriOutputStream(RuntimeEnvironment.getApplication(), Uri.fromFile(file));
        out.write("abc".getBytes(StandardCharsets.UTF_8));
        // Writes offset 1, length 3 of xdefx, that is def, so the bytes so far are abcdef and the
        // next write starts at 6.
        out.write("xdefx".getBytes(StandardCharsets.UTF_8), 1, 3);
        out.write('!');
        // 3 + 3 + 1 bytes, so both the position and size2 reach 7, the end of the data written.
        assertEquals(7, out.getPosition());
        assertEquals(7, out.size2());
        out.close();

        assertArrayEquals("abcdef!".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(file.toPath()));
        // Once closed, even a single-byte write is rejected with this message.
        IOException closed = assertThrows(IOException.class, () -> out.write('x'));
        assertEquals("File closed", closed.getMessage());
    }
}
