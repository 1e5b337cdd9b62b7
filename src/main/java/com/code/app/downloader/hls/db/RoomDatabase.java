package com.code.app.downloader.hls.db;

import androidx.appcompat.app.u0_2;
import androidx.room.DatabaseConfiguration;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Room's RoomDatabase with the members the download database code reads under their short names:
 * p() isOpenInternal, k() inTransaction, c()/s()/m() begin, mark successful and end a transaction,
 * k the backing field map, b the query executor and c the transaction executor (set by init).
 */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {
    public final Map<String, Object> k = getBackingFieldMap();
    public Executor b;
    public u0_2 c;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        b = getQueryExecutor();
        c = new u0_2(getTransactionExecutor());
    }

    public final boolean p() {
        return isOpenInternal();
    }

    public final boolean k() {
        return inTransaction();
    }

    public final void c() {
        beginTransaction();
    }

    public final void s() {
        setTransactionSuccessful();
    }

    public final void m() {
        endTransaction();
    }

    /** Whether the database is open (isOpen). */
    public final boolean o() {
        return isOpen();
    }

    /** Fails when called on the main thread (assertNotMainThread). */
    public final void b() {
        assertNotMainThread();
    }

    /** Closes the database. */
    public final void d() {
        close();
    }
}
