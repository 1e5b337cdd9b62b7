package com.code.app.downloader.hls

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.code.app.downloader.model.DownloadUpdate
import com.google.gson.Gson
import java.io.File
import java.io.FileReader
import logging.AppLogHolder

/**
 * Imports hls_downloads.json into downloadDao once, then schedules the queue restore.
 */
internal suspend fun HlsDownloadManager.loadSavedDownloads() {
    val backupFile = File(context.filesDir, "hls_downloads.json")
    if (backupFile.exists()) {
        // A null parse result, as from an empty file, counts as an empty list.
        val json = FileReader(backupFile).use { Gson().fromJson<List<DownloadUpdate>?>(it, DownloadUpdateListType().type) } ?: emptyList()
        val entities = json.map { item -> downloadMapper.toEntity(item) }
        var saved = true
        if (entities.isNotEmpty()) {
            runCatching {
                downloadDao.insertAll(entities.toTypedArray())
                AppLogHolder.log.logVerbose()
            }.onFailure {
                AppLogHolder.log.logError()
                saved = false
            }
        }
        // After a successful parse, the file is deleted once its entries are stored; after a
        // failed insert it stays for the next load.
        if (saved) backupFile.delete()
    }
    val cb = ResumeLambda(this)
    // Runs under the manager's lock; the action gets a ResumeLambda, which calls restoreQueue().
    synchronized(this) { flushPending(LaunchReloadAction(this, cb)) }
}

/**
 * Launchable form of [loadSavedDownloads] for Java callers; the last constructor argument is not
 * used.
 */
internal class LoadSavedDownloads(
    private val manager: HlsDownloadManager,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = manager.loadSavedDownloads()
}
