/*
 * Supplies the schema steps that Room's open helper runs for the HLS download database.
 * createAllTables builds the single HLSDownload table, and dropAllTables removes it. onCreate and
 * onOpen pass the SQLite connection on to HLSDatabase. The version handed to the constructor is
 * the schema version kept by RoomOpenHelper.Delegate.
 */
package delegates;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.code.app.downloader.hls.db.HLSDatabase;

/**
 * Room's open-helper delegate for a database (kind 1: the HLS download database): creates and
 * drops its tables and attaches the database when it opens.
 */
public final class OpenDelegate extends RoomOpenHelper.Delegate {
    public final HLSDatabase database;
    public final int kind;

    public OpenDelegate(HLSDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // uid is the only primary key. The media-prefixed columns repeat the byte, status and
        // segment counters of the unprefixed ones. The columns without NOT NULL may stay empty. IF
        // NOT EXISTS leaves an existing table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HLSDownload` (`uid` INTEGER NOT NULL, `url` TEXT NOT NULL, "
                + "`orig_url` TEXT NOT NULL, `title` TEXT NOT NULL, `file` TEXT NOT NULL, `thumbnail` TEXT, "
                + "`group_uid` TEXT, `group_title` TEXT, `mime_type` TEXT, `isImage` INTEGER NOT NULL, "
                + "`isVideo` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `metadata` TEXT, "
                + "`downloadedBytes` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `status` TEXT NOT NULL, "
                + "`totalSegments` INTEGER NOT NULL, `downloadedSegments` INTEGER NOT NULL, "
                + "`downloadedSegmentsFilePos` INTEGER NOT NULL, `regionLength` INTEGER, `regionStart` INTEGER, "
                + "`regionEnd` INTEGER, `fileUri` TEXT, `bandwidth` INTEGER, `mediaUrl` TEXT, "
                + "`type` INTEGER NOT NULL, `downloadParentId` INTEGER NOT NULL, "
                + "`mediaDownloadedBytes` INTEGER NOT NULL, `mediaTotalSize` INTEGER NOT NULL, "
                + "`mediaStatus` TEXT NOT NULL, `mediaTotalSegments` INTEGER NOT NULL, "
                + "`mediaDownloadedSegments` INTEGER NOT NULL, `mediaDownloadedSegmentsFilePos` INTEGER NOT NULL, "
                + "PRIMARY KEY(`uid`))");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS lets this succeed even on a database where the table was never made.
        db.execSQL("DROP TABLE IF EXISTS `HLSDownload`");
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Room calls this only when the database file is first created, after createAllTables.
        database.dispatchCreate(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // Runs on every open and hands the open connection to database.
        database.attachOpened(db);
    }
}
