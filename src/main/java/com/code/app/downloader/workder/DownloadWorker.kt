/*
 * Keeps the app's download work running as a foreground job until the download manager reports
 * that every download has finished. doWork takes a summary of the queue, and only if something is
 * queued or downloading does it promote itself with a notification from createForegroundInfo. It
 * then enters pollUntilDone. createForegroundInfo turns the summary counts into a status string
 * and reads the download config off the calling thread. It pairs the notification with a progress
 * value in thousandths.
 */
package com.code.app.downloader.workder

import android.app.Notification
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import app.download.helpers.DownloadHelper

import com.code.app.downloader.manager.Checks
import com.code.app.downloader.manager.DownloadManager2
import com.code.app.downloader.manager.DownloadNotifications
import com.code.app.downloader.model.DownloadConfig
import com.code.app.downloader.model.DownloadSummary

import com.google.android.play.core.assetpacks.Player

import logging.AppLogHolder

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import retrofit2.DownloadManagerProvider

import java.io.File

class DownloadWorker(context: Context, parameters: WorkerParameters) : CoroutineWorker(context, parameters) {

    companion object {

        const val DEFAULT_ZERO = 0

        /** Read by the suspend calls' continuation classes; no flag is set. */
        const val flags = 0
    }

    override suspend fun doWork(): Result {
        AppLogHolder.logger.logVerbose()
        val downloadManager: DownloadManager2 = DownloadManagerProvider.get(applicationContext)
        val summary: DownloadSummary = Checks.getDownloadSummary(downloadManager = downloadManager)
        // Without queued or active downloads the worker never posts a notification and goes
        // straight to polling.
        if (summary.queue != DEFAULT_ZERO || summary.downloading != DEFAULT_ZERO) setForeground(createForegroundInfo(summary = summary))
        // Suspends until the manager reports done; the worker then always returns success, with no
        // failure or retry path.
        pollUntilDone(manager = downloadManager)
        AppLogHolder.logger.logVerbose()
        return Result.success()
    }

    /**
     * Takes a fresh summary from the manager rather than reusing one from doWork, so the
     * notification reflects the counts at the time it is requested.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val downloadSummary: DownloadSummary = Checks.getDownloadSummary(downloadManager = DownloadManagerProvider.get(applicationContext))
        return createForegroundInfo(
            summary = downloadSummary
        )
    }

    suspend fun createForegroundInfo(summary: DownloadSummary): ForegroundInfo {
        val notifications = DownloadNotifications()

        val totalStr: String = DownloadHelper.buildDownloadSummary(
            context = applicationContext,
            downloading = summary.downloading,
            paused = summary.total - summary.queue - summary.pause - summary.downloading - summary.fail,
            queue = summary.queue,
            failed = summary.fail,
            finished = summary.pause,
            downloadedDataSize = summary.downloaded,
            totalDataSize = summary.downloadSize
        )

        // The config file read runs on the IO dispatcher so disk access does not block the
        // caller's thread.
        val cfg: DownloadConfig = withContext(Dispatchers.IO){
            Player.readConfig(configFile = File(applicationContext.filesDir, "download_config.json"))
        }
        // Progress is scaled to 0..1000: 250 of 1000 bytes gives 250 * 1000 / 1000 = 250, and a
        // zero download size yields 0 instead of dividing by zero.
        val summaryNotification: Notification = DownloadNotifications.buildSummaryNotification(
            applicationContext,
            cfg,
            summary.downloading > 0,
            totalStr,
            if (summary.downloadSize > 0) ((summary.downloaded * 1000).toDouble() / summary.downloadSize).toInt() else 0 // 0..1000
        )
        // From Android 14 a foreground service type is passed, here data sync; older versions get
        // 0 as the type argument.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(3495, summaryNotification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        }
        else ForegroundInfo(3495, summaryNotification, DEFAULT_ZERO)
    }

    /**
     * Turns the callback-based finish check into a suspend call, asking once per second. If
     * checkAllFinished never invokes its callback, this coroutine stays suspended and the worker
     * never completes.
     */
    suspend fun pollUntilDone(manager: DownloadManager2) {
        while (true) {
            val finished: Boolean = suspendCoroutine { cont ->
                manager.checkAllFinished { done ->
                    if (done) {
                        cont.resume(true)
                    } else {
                        cont.resume(false)
                    }
                }
            }
            if (finished) break
            delay(1000L)

        }
    }
}
