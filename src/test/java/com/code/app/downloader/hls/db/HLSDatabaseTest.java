/*
 * Inserts two HlsDownload rows into an in-memory Room HLSDatabase through its DAO and reads them
 * back with raw SQL. It checks the row count, the uid order, and the stored title and status.
 * runBlocking bridges the call to the suspend insertItems, and the database is closed in finally.
 */
package com.code.app.downloader.hls.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import androidx.room.Room;
import download.HlsDownload;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stream-download queue is kept in Room: queued downloads must survive as rows. */
@RunWith(RobolectricTestRunner.class)
public class HLSDatabaseTest {
    /**
     * The URL, page and file path are derived from uid and title; every other positional argument
     * is fixed, so the two rows differ only in those two values.
     */
    private static HlsDownload download(int uid, String title) {
        return new HlsDownload(uid, "https://media.example.org/" + uid + "/master.m3u8", "https://example.org/post/" + uid, title,
                "/storage/emulated/0/Download/" + title + ".mp4", null, null, null, "video/mp4", false, true, 1700000000000L, null,
                0L, 0L, "QUEUED", 10, 0, 0L, null, null, null, null, 1200000L, null, 0, 0, 0L, 0L, "QUEUED", 0, 0, 0L);
    }

    @Test
    public void queuedDownloadsAreStoredAsRows() throws Exception {
        HLSDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), HLSDatabase.class).build();
        try {
            // insertItems is a suspend function, so the lambda passes runBlocking's continuation
            // as its last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> db.downloadDao().insertItems(new HlsDownload[] {download(1, "first"), download(2, "second")}, continuation));

            // Raw SQL on the open helper bypasses the DAO and checks what actually lands in the
            // HLSDownload table; ORDER BY uid fixes the order the assertions read.
            try (Cursor rows = db.getOpenHelper().getReadableDatabase().query("SELECT uid, title, status FROM HLSDownload ORDER BY uid")) {
                assertEquals(2, rows.getCount());
                rows.moveToFirst();
                assertEquals(1, rows.getInt(0));
                assertEquals("first", rows.getString(1));
                // The status is stored as the text given to the constructor, not as a number.
                assertEquals("QUEUED", rows.getString(2));
                rows.moveToNext();
                assertEquals("second", rows.getString(1));
            }
        } finally {
            db.close();
        }
    }
}
