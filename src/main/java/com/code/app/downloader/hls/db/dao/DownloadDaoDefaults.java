package com.code.app.downloader.hls.db.dao;

import download.HlsDownload;

import kotlin.coroutines.Continuation;

/** The DAO's transaction bodies, run by DownloadDaoImpl inside a transaction. */
public final class DownloadDaoDefaults {
    private DownloadDaoDefaults() {
    }

    /** Inserts every entity, one row each; returns Unit. */
    public static Object insertItems(DownloadDaoImpl dao, HlsDownload[] entities, Continuation continuation) {
        return new EntityWriteCallable(dao, entities, 0).call();
    }
}
