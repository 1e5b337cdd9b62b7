/*
 * Performs a batch write of HlsDownload entities for the DAO as a Callable: operation 0 inserts
 * them through the DAO's insertAdapter, and any other value deletes them through its
 * deleteAdapter. Both paths call db.c() before their try, call db.s() only after the whole batch
 * has been written, and call db.m() in finally on every path. As a result, a failing entity means
 * db.s() is skipped.
 */
package com.code.app.downloader.hls.db.dao;

import app.util2.DownloadInsertionAdapter;

import com.code.app.downloader.hls.db.RoomDatabase;

import download.HlsDownload;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import ya.d_2;

public final class EntityWriteCallable implements Callable {
    public final int operation;
    public final DownloadDaoImpl database;
    public final HlsDownload[] entities;

    public EntityWriteCallable(DownloadDaoImpl database, HlsDownload[] entities, int operation) {
        this.operation = operation;
        this.database = database;
        this.entities = entities;
    }

    /**
     * Returns Unit.INSTANCE for either branch; an exception from any entity propagates once the
     * finally blocks have run.
     */
    public final Unit execute() {
        Unit unit = Unit.INSTANCE;
        int operation = this.operation;
        HlsDownload[] entities = this.entities;
        DownloadDaoImpl dao = this.database;
        switch (operation) {
            case 0:
                {
                    // Insert every entity inside a single transaction
                    RoomDatabase db = dao.database;
                    db.c();
                    try {
                        DownloadInsertionAdapter insertAdapter = dao.insertAdapter;
                        insertAdapter.getClass();
                        d_2.n(entities, "entities");
                        // One statement serves the whole array: it is bound and executed once per
                        // entity and handed back in finally even if an insert throws partway. For
                        // two entities that means two binds, two inserts and one release.
                        SupportSQLiteStatement statement = insertAdapter.acquire();
                        try {
                            for (HlsDownload entity : entities) {
                                insertAdapter.bind(statement, entity);
                                statement.executeInsert();
                            }
                        } finally {
                            insertAdapter.release(statement);
                        }
                        db.s();
                    } finally {
                        db.m();
                    }
                    return unit;
                }
            default:
                {
                    RoomDatabase db = dao.database;
                    db.c();
                    try {
                        dao.deleteAdapter.handleMultiple(entities);
                        db.s();
                    } finally {
                        db.m();
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches simply run execute(), which does its own branching on operation, so this
        // switch does not change the outcome.
        int operation = this.operation;
        Unit unit = Unit.INSTANCE;
        switch (operation) {
            case 0:
                {
                    this.execute();
                    return unit;
                }
            default:
                {
                    this.execute();
                    return unit;
                }
        }
    }
}
