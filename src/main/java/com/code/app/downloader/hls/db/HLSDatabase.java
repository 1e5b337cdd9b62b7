package com.code.app.downloader.hls.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.e_2;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.n_2;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.code.app.downloader.hls.db.dao.DownloadDaoImpl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The HLS download database (table HLSDownload). Room's hooks hand on to the short-named members
 * that HLSDatabase_Impl writes: e the invalidation tracker, f the open helper, g the auto
 * migrations, i the auto-migration specs, j the type converters.
 */
public abstract class HLSDatabase extends RoomDatabase {

    public abstract DownloadDaoImpl downloadDao();

    public abstract n_2 e();

    public abstract SupportSQLiteOpenHelper f(e_2 configuration);

    public abstract List g(LinkedHashMap autoMigrationSpecs);

    public abstract Set i();

    public abstract Map j();

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return e();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return f(new e_2(config));
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return g(new LinkedHashMap(autoMigrationSpecs));
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return i();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return j();
    }

    /** Deletes every row of the database's table, then checkpoints and (outside a transaction) vacuums. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `HLSDownload`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /** Called by the open delegate after the tables were created: runs the builder's callbacks. */
    public final void dispatchCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onCreate(db);
            }
        }
    }

    /** Called by the open delegate when the database opens: keeps it, starts invalidation tracking and runs the callbacks. */
    public final void attachOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
            for (Callback callback : mCallbacks) {
                callback.onOpen(db);
            }
        }
    }
}
