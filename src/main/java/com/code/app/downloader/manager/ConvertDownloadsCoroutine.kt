package com.code.app.downloader.manager

import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate
import com.code.app.safhelper.StorageHelperHolder
import com.tonyodev.fetch2.Download as FetchDownload
import java.io.File
import java.util.Date

/**
 * Converts [FetchDownload] objects into [DownloadUpdate] objects, refills
 * the manager's downloads list with them and appends the HLS downloads.
 */
object ConvertDownloadsCoroutine {

    /**
     * Converts [fetchDownloads], then merges [hlsDownloads] into the
     * manager's downloads list.
     *
     * @return the result of adding [hlsDownloads] to the downloads list.
     */
    @Synchronized
    fun convert(
        owner: DownloadManagerImpl,
        fetchDownloads: List<FetchDownload>,
        hlsDownloads: List<DownloadUpdate>,
    ): Boolean {
        val list = fetchDownloads
        val context = owner.context
        // One storage helper serves every download in this pass.
        val safStorageHelper = StorageHelperHolder.getStorageHelper(context)

        // The list is replaced, not appended to (one load at a time, so overlapping loads do not
        // add their entries twice): the new entries go in behind the old ones, which are dropped
        // at the end, so a lookup meanwhile still finds each download. Fetch entries come first,
        // then HLS entries at the end.
        val stale = owner.downloads.toList()

        for (it in list) {
            val downloadUpdate = DownloadUpdate()
            val info = it as com.tonyodev.fetch2.database.d_2
            val extras = info.j()

            downloadUpdate.downloadUrl = info.y()
            downloadUpdate.downloadId = info.o()
            downloadUpdate.downloadUid = extras.getString("data_uid")
            downloadUpdate.downloadTitle = extras.getString("data_title")
            downloadUpdate.downloadThumb = extras.getString("data_thumb")
            downloadUpdate.downloadGroupUid = extras.getString("data_group_uid")
            downloadUpdate.downloadGroupTitle = extras.getString("data_group_title")
            downloadUpdate.metadata = extras.getString("data_metadata")
            downloadUpdate.downloadOriginalUrl = extras.getString("data_original_url")
            // This is float division: 50 and 200 give 0.25. A zero divisor yields NaN or Infinity
            // instead of throwing.
            downloadUpdate.downloadProgress = info.e() * 1.0f / info.x()
            downloadUpdate.downloadedBytesPerSecond = info.f()
            downloadUpdate.etaInMilliSeconds = info.i()
            downloadUpdate.downloadedBytes = info.e()
            downloadUpdate.totalSize = info.x()
            // Maps the fetch status (by position) to the app's download status.
            downloadUpdate.status = when (info.v().ordinal) {
                0 -> DownloadStatus.UNKNOWN
                1 -> DownloadStatus.QUEUED
                2 -> DownloadStatus.DOWNLOADING
                3 -> DownloadStatus.PAUSED
                4 -> DownloadStatus.COMPLETED
                5 -> DownloadStatus.CANCELLED
                6 -> DownloadStatus.ERROR
                7 -> DownloadStatus.REMOVED
                8 -> DownloadStatus.DELETED
                9 -> DownloadStatus.ADDED
                else -> throw NoWhenBranchMatchedException()
            }

            val filePath = owner.getFilePath(info)
            downloadUpdate.downloadFile = filePath

            // A value starting with "content" is already a URI and is used as it is. Anything else
            // is resolved from the file path.
            val fileUri = if (info.k().startsWith("content")) {
                info.k().toUri()
            } else {
                safStorageHelper.getUriForPath(context, filePath, false)
            }
            downloadUpdate.downloadFileUri = fileUri
            // Only COMPLETED downloads are checked on storage. Every other status counts as
            // existing.
            downloadUpdate.isDownloadFileExist = if (downloadUpdate.status == DownloadStatus.COMPLETED) {
                safStorageHelper.fileExists(filePath)
            } else {
                true
            }

            // If the path check fails, the URI is checked next. A null URI means the file does not
            // exist.
            if (!downloadUpdate.isDownloadFileExist) {
                val docUri = downloadUpdate.downloadFileUri

                downloadUpdate.isDownloadFileExist = if (docUri != null) {
                    safStorageHelper.fileExists(docUri.toString())
                } else {
                    false
                }
            }

            downloadUpdate.isVideo = extras.getBoolean("data_is_video")
            downloadUpdate.isImage = extras.getBoolean("data_is_image")
            downloadUpdate.downloadMimeType = extras.getString("data_mime_type")

            // This falls back to the file extension. An unknown extension leaves the MIME type
            // null.
            if (downloadUpdate.downloadMimeType.isNullOrEmpty()) {
                val extension = File(filePath).extension
                downloadUpdate.downloadMimeType =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }

            // createdAt is set only when all three conditions hold. Otherwise it keeps the default
            // from DownloadUpdate.
            if (info.e() > 0 && !TextUtils.isEmpty(info.k())
                && downloadUpdate.isDownloadFileExist
            ) {
                downloadUpdate.createdAt = Date(info.c())
            }

            owner.downloads.add(downloadUpdate)
        }

        // Per the collection contract, this returns true when any HLS entry was added.
        val added = owner.downloads.addAll(hlsDownloads)
        owner.downloads.removeIf { old -> stale.any { it === old } }
        return added
    }
}
