package support;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashSet;
import java.util.Set;

/**
 * Moves the HLS download table from one schema version to the next: every column of the current
 * table that the stored table lacks is added, NOT NULL columns with a default (0 for numbers, an
 * empty text, UNKNOWN for the two status columns).
 */
public final class HlsMigration extends Migration {

    /** Name, type and whether it may be null, for each column of the current table after uid. */
    private static final String[][] COLUMNS = {
            {"url", "TEXT", "0"}, {"orig_url", "TEXT", "0"}, {"title", "TEXT", "0"}, {"file", "TEXT", "0"},
            {"thumbnail", "TEXT", "1"}, {"group_uid", "TEXT", "1"}, {"group_title", "TEXT", "1"},
            {"mime_type", "TEXT", "1"}, {"isImage", "INTEGER", "0"}, {"isVideo", "INTEGER", "0"},
            {"createdAt", "INTEGER", "0"}, {"metadata", "TEXT", "1"}, {"downloadedBytes", "INTEGER", "0"},
            {"totalSize", "INTEGER", "0"}, {"status", "TEXT", "0"}, {"totalSegments", "INTEGER", "0"},
            {"downloadedSegments", "INTEGER", "0"}, {"downloadedSegmentsFilePos", "INTEGER", "0"},
            {"regionLength", "INTEGER", "1"}, {"regionStart", "INTEGER", "1"}, {"regionEnd", "INTEGER", "1"},
            {"fileUri", "TEXT", "1"}, {"bandwidth", "INTEGER", "1"}, {"mediaUrl", "TEXT", "1"},
            {"type", "INTEGER", "0"}, {"downloadParentId", "INTEGER", "0"},
            {"mediaDownloadedBytes", "INTEGER", "0"}, {"mediaTotalSize", "INTEGER", "0"},
            {"mediaStatus", "TEXT", "0"}, {"mediaTotalSegments", "INTEGER", "0"},
            {"mediaDownloadedSegments", "INTEGER", "0"}, {"mediaDownloadedSegmentsFilePos", "INTEGER", "0"},
    };

    public HlsMigration(int startVersion) {
        super(startVersion, startVersion + 1);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        Set<String> present = new HashSet<>();
        try (Cursor cursor = db.query("PRAGMA table_info(`HLSDownload`)")) {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                present.add(cursor.getString(nameIndex));
            }
        }
        if (present.isEmpty()) {
            // No table yet: Room creates it.
            return;
        }
        for (String[] column : COLUMNS) {
            if (present.contains(column[0])) {
                continue;
            }
            StringBuilder sql = new StringBuilder("ALTER TABLE `HLSDownload` ADD COLUMN `")
                    .append(column[0]).append("` ").append(column[1]);
            if ("0".equals(column[2])) {
                String defaultValue = "INTEGER".equals(column[1]) ? "0"
                        : column[0].endsWith("tatus") ? "'UNKNOWN'" : "''";
                sql.append(" NOT NULL DEFAULT ").append(defaultValue);
            }
            db.execSQL(sql.toString());
        }
    }
}
