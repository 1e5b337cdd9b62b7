package com.code.app.downloader.hls.db.dao

import androidx.room.RoomSQLiteQuery
import download.HlsDownload

/**
 * Separates [HlsDownload] records that are already stored from new ones and
 * writes each group into the Room database in a batch.
 */
object HlsDbPartition {

    /**
     * Looks up each element in [downloads] by its uid in the DB.
     * Elements already present are collected in `existing`; others in
     * `missing`. Missing ones are inserted first, then existing ones are updated.
     */
    @JvmStatic
    suspend fun splitExistingHlsDownloads(
        dao: DownloadDaoImpl,
        downloads: Array<HlsDownload>
    ) {
        // Each download goes to exactly one group, decided by whether its uid already has a stored
        // row.
        val existing = mutableListOf<HlsDownload>()
        val missing = mutableListOf<HlsDownload>()

        for (download in downloads) {
            // This runs one query per download, and only the first matching row is checked.
            val stored = dao.getByUid(download.uid).firstOrNull()
            if (stored != null) existing.add(download) else missing.add(download)
        }

        // Inserts run before updates, and an empty group is skipped entirely.
        if (missing.isNotEmpty()) {
            dao.insertDownload(*missing.toTypedArray())
        }
        if (existing.isNotEmpty()) {
            dao.updateDownload(*existing.toTypedArray())
        }
    }
}

/** The stored records with the given uid (at most one, uid being the key). */
@Suppress("UNCHECKED_CAST")
internal fun DownloadDaoImpl.getByUid(uid: Int): List<HlsDownload> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM `HLSDownload` WHERE `uid` = ?", 1)
    query.bindLong(1, uid.toLong())
    return DownloadQueryCallable(this, query, 0).query() as List<HlsDownload>
}

/** Every stored record. */
@Suppress("UNCHECKED_CAST")
internal fun DownloadDaoImpl.getAll(): List<HlsDownload> =
    DownloadQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM `HLSDownload`", 0), 0).query() as List<HlsDownload>

/** Adds the records as new rows. */
internal fun DownloadDaoImpl.insertDownload(vararg downloads: HlsDownload) {
    insertAdapter.insert(downloads)
}

/** Writes the records over their stored rows (matched by uid). */
internal fun DownloadDaoImpl.updateDownload(vararg downloads: HlsDownload) {
    DownloadDeletionAdapter(this, database, 0).handleMultiple(downloads)
}
