/*
 * Wraps a DAO and an entity array as a one-argument function: invoke casts its argument to a
 * Continuation and returns whatever DownloadDaoDefaults.insertItems gives for the stored DAO, the
 * entities and that continuation.
 */
package com.code.app.downloader.hls.db.dao;

import download.HlsDownload;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class InsertTransaction implements Function1 {
    public final DownloadDaoImpl database;
    public final HlsDownload[] entities;

    public InsertTransaction(DownloadDaoImpl database, HlsDownload[] entities) {
        this.database = database;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        DownloadDaoImpl database = this.database;
        database.getClass();
        return DownloadDaoDefaults.insertItems(database, entities, continuation);
    }
}
