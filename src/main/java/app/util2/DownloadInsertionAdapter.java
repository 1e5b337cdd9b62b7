/*
 * Writes HlsDownload records into the HLSDownload table through Room. createQuery builds one
 * INSERT OR REPLACE statement over the columns in COLUMNS, and Room calls bind for each entity,
 * which fills the parameters in the same order. The column list, COLUMN_COUNT and the indexes in
 * bindColumns must stay in step, so adding a column means changing all three.
 */
package app.util2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import download.HlsDownload;

/**
 * Room's insertion adapter for the HLSDownload table (kind 7, made by DownloadDaoImpl): one row
 * per download (saving a record again replaces its row), every value bound as a parameter.
 */
public final class DownloadInsertionAdapter extends EntityInsertionAdapter<HlsDownload> {
    /** The table's columns in binding order. */
    public static final String COLUMNS = "`uid`,`url`,`orig_url`,`title`,`file`,`thumbnail`,`group_uid`,"
            + "`group_title`,`mime_type`,`isImage`,`isVideo`,`createdAt`,`metadata`,`downloadedBytes`,`totalSize`,"
            + "`status`,`totalSegments`,`downloadedSegments`,`downloadedSegmentsFilePos`,`regionLength`,"
            + "`regionStart`,`regionEnd`,`fileUri`,`bandwidth`,`mediaUrl`,`type`,`downloadParentId`,"
            + "`mediaDownloadedBytes`,`mediaTotalSize`,`mediaStatus`,`mediaTotalSegments`,`mediaDownloadedSegments`,"
            + "`mediaDownloadedSegmentsFilePos`";
    /**
     * Number of placeholders createQuery emits; it has to equal the number of names in COLUMNS, or
     * SQLite rejects the insert for a column and value count mismatch.
     */
    public static final int COLUMN_COUNT = 33;

    public final Object dao;
    public final int kind;

    public DownloadInsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Starts with one placeholder and appends ",?" for i from 1 to 32, so COLUMN_COUNT 33
        // yields "?" plus 32 ",?" pieces, 33 placeholders in all.
        StringBuilder values = new StringBuilder("?");
        for (int i = 1; i < COLUMN_COUNT; i++) {
            values.append(",?");
        }
        return "INSERT OR REPLACE INTO `HLSDownload` (" + COLUMNS + ") VALUES (" + values + ")";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, HlsDownload entity) {
        bindColumns(statement, entity);
    }

    /** Binds every column of entity at parameters 1 to 33, in the order of COLUMNS. */
    public static void bindColumns(SupportSQLiteStatement statement, HlsDownload entity) {
        // The fields bound with bindString carry no null check, so url, orig_url, title, file,
        // status and mediaStatus are expected to be set; the optional text columns go through
        // bindText instead.
        statement.bindLong(1, entity.uid);
        statement.bindString(2, entity.downloadUrl);
        statement.bindString(3, entity.downloadOriginalUrl);
        statement.bindString(4, entity.downloadTitle);
        statement.bindString(5, entity.downloadFile);
        bindText(statement, 6, entity.downloadThumb);
        bindText(statement, 7, entity.downloadGroupUid);
        bindText(statement, 8, entity.downloadGroupTitle);
        bindText(statement, 9, entity.downloadMimeType);
        // SQLite has no boolean type, so the two flags are stored as 1 or 0.
        statement.bindLong(10, entity.isImage ? 1 : 0);
        statement.bindLong(11, entity.isVideo ? 1 : 0);
        statement.bindLong(12, entity.createdAt);
        bindText(statement, 13, entity.metadata);
        statement.bindLong(14, entity.downloadedBytes);
        statement.bindLong(15, entity.totalSize);
        statement.bindString(16, entity.status);
        statement.bindLong(17, entity.totalSegments);
        statement.bindLong(18, entity.downloadedSegments);
        statement.bindLong(19, entity.downloadedSegmentsFilePos);
        // Region and bandwidth fields are boxed Long values, and a null is stored as SQL NULL
        // rather than 0.
        bindNumber(statement, 20, entity.regionLength);
        bindNumber(statement, 21, entity.regionStart);
        bindNumber(statement, 22, entity.regionEnd);
        bindText(statement, 23, entity.fileUri);
        bindNumber(statement, 24, entity.bandwidth);
        bindText(statement, 25, entity.mediaUrl);
        statement.bindLong(26, entity.type);
        statement.bindLong(27, entity.downloadParentId);
        statement.bindLong(28, entity.mediaDownloadedBytes);
        statement.bindLong(29, entity.mediaTotalSize);
        statement.bindString(30, entity.mediaStatus);
        // Entity field names differ from the column names here (totalMediaSegments goes into
        // mediaTotalSegments), so only the index pairs them.
        statement.bindLong(31, entity.totalMediaSegments);
        statement.bindLong(32, entity.downloadedMediaSegments);
        statement.bindLong(33, entity.downloadedMediaSegmentsFilePos);
    }

    /**
     * A missing string is stored as SQL NULL and any other value as its text, so optional columns
     * keep a real NULL.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    /**
     * The null check has to come first, because unboxing a null Long for bindLong would throw a
     * NullPointerException.
     */
    private static void bindNumber(SupportSQLiteStatement statement, int index, Long value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value);
        }
    }
}
