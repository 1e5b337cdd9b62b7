/*
 * Builds the SQL and binds the parameters Room runs for each HlsDownload it updates or deletes;
 * the kind given at construction picks the statement. For an update, the column list comes from
 * the insertion adapter and the row's values are bound in that same order, so the uid for the
 * WHERE clause takes the slot after the last column.
 */
package com.code.app.downloader.hls.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util2.DownloadInsertionAdapter;

import download.HlsDownload;

/**
 * Room's delete-or-update adapter for the HLSDownload table, keyed by uid: kind 0 updates every
 * column of the row, kind 1 deletes the row. Values are bound as parameters.
 */
public final class DownloadDeletionAdapter extends EntityDeletionOrUpdateAdapter<HlsDownload> {
    public final DownloadDaoImpl dao;
    public final int kind;

    public DownloadDeletionAdapter(DownloadDaoImpl dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // Any kind other than 0 gives the delete; for two columns a,b the update reads UPDATE OR
        // ABORT `HLSDownload` SET a = ?,b = ? WHERE `uid` = ?.
        if (kind == 0) {
            String[] columns = DownloadInsertionAdapter.COLUMNS.split(",");
            StringBuilder sql = new StringBuilder("UPDATE OR ABORT `HLSDownload` SET ");
            for (int i = 0; i < columns.length; i++) {
                sql.append(i == 0 ? "" : ",").append(columns[i]).append(" = ?");
            }
            return sql.append(" WHERE `uid` = ?").toString();
        }
        return "DELETE FROM `HLSDownload` WHERE `uid` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, HlsDownload entity) {
        if (kind == 0) {
            DownloadInsertionAdapter.bindColumns(statement, entity);
            // The WHERE placeholder comes after every SET placeholder, so the uid is bound last;
            // with 3 columns it is parameter 4.
            statement.bindLong(DownloadInsertionAdapter.COLUMN_COUNT + 1, entity.uid);
        } else {
            statement.bindLong(1, entity.uid);
        }
    }
}
