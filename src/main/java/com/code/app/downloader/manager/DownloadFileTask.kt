/*
 * Works out where a download is saved, registers it with the manager, then hands it to the HLS
 * downloader or the fetch queue. The title and path come from the stored DownloadData when it has
 * a file path. Otherwise a folder named after the app, plus the group title if any, is created
 * under the configured or default downloads directory. After the update joins manager.downloads
 * and listeners hear ADDED, HLS URLs branch off. Other downloads get a storage Uri and are
 * enqueued as a high-priority request with the data's headers and extras. A failure to create the
 * folder or the Uri is reported as ERROR and ends the task.
 */
package com.code.app.downloader.manager

import android.net.Uri
import android.os.Environment
import androidx.datastore.preferences.a_2
import com.code.app.downloader.hls.addDownloadSuspend
import com.code.app.downloader.model.DownloadData
import com.code.app.downloader.model.DownloadStatus
import com.code.app.downloader.model.DownloadUpdate
import com.code.app.safhelper.StorageHelperHolder
import com.code.data.datastore.MultiLogger
import com.videodownloader.imgurvideodownloader.R
import com.tonyodev.fetch2.Request as DownloadRequest
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Priority
import io.reactivex.rxjava3.internal.operators.observable.z_2
import storage.StorageUtils
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadFileTask(
    private val manager: DownloadManagerImpl,
    private val downloadData: DownloadData,
    private val remoteFileName: String,
    private val downloadUpdate: DownloadUpdate,
    private val remoteMimeType: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the processor's Java code builds; the last argument is not used. */
    constructor(manager: DownloadManagerImpl, downloadData: DownloadData, remoteFileName: String, downloadUpdate: DownloadUpdate,
        remoteMimeType: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(manager, downloadData, remoteFileName, downloadUpdate, remoteMimeType)

    /**
     * Lets the task be launched directly as a coroutine block; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val safStorageHelper = StorageHelperHolder.getStorageHelper(manager.context)

        // Keeps only the last path segment of the stored path, e.g. "/sdcard/Download/clip" gives
        // "clip"; it is null when the stored path is empty.
        val folderUri = downloadData.downloadFile.takeIf { it.isNotEmpty() }?.let { data -> File(data).name }
        // With no stored name, the remote name is used. A stored name with no extension gets the
        // extension derived from remoteFileName appended, unless that text is already in it.
        // Otherwise the stored name is used as is.
        val title = if (folderUri.isNullOrEmpty()) {
            remoteFileName
        } else if (java.io.File(folderUri).extension.isEmpty()) {
            val extension = "." + z_2.t(remoteFileName)
            val saveFile = z_2.j(folderUri)
            if (!saveFile.contains(extension)) {
                "$saveFile$extension"
            } else {
                saveFile
            }
        } else {
            folderUri
        }

        // Replaces the last occurrence of the stored name in the stored path with the chosen
        // title, e.g. "/d/clip" with title "clip.mp4" becomes "/d/clip.mp4"; with no stored path
        // the result is empty.
        var saveDir = folderUri?.let {
            val index = downloadData.downloadFile.lastIndexOf(it)
            downloadData.downloadFile.replaceRange(index, index + it.length, title)
        } ?: ""

        // No path from the saved data: build one under the download directory
        if (saveDir.isEmpty()) {
            val groupTitle = downloadUpdate.downloadGroupTitle
            val folder = if (groupTitle.isNullOrEmpty()) {
                null
            } else {
                z_2.j(groupTitle)
            }

            // An empty configured directory falls back to the public Downloads folder, then to the
            // app-specific Downloads folder, then to the external storage root.
            var saveDirectory = manager.downloadConfig.getSaveDirectory()
            if (saveDirectory.isEmpty()) {
                var downloadsDir = @Suppress("DEPRECATION")
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS
                )
                if (!downloadsDir.exists()) {
                    downloadsDir =
                        manager.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                            ?: Environment.getExternalStorageDirectory()
                }
                saveDirectory = downloadsDir.absolutePath
            }

            // Looks up the app_name string resource by name; a failed lookup is logged and handled
            // like a missing one (id 0), which leads to the fixed name "Downloader".
            val id = try {
                manager.context.resources.getIdentifier(
                    "app_name",
                    "string",
                    manager.context.packageName
                )
            } catch (e: Exception) {
                MultiLogger.logError()
                0
            }
            val appName = (if (id != 0) manager.context.getString(id) else null) ?: "Downloader"

            // The target folder is saveDirectory/appName, with the group folder added beneath it
            // when a group title exists.
            val saveToStorage = if (folder != null) {
                java.io.File(File(saveDirectory, appName), folder)
            } else {
                java.io.File(saveDirectory, appName)
            }

            // The folder is created first so the check that follows decides whether the task can
            // go on; both blocking storage calls run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                createFolderCoroutine(safStorageHelper, saveToStorage, manager)
            }
            val folderExists = withContext(Dispatchers.IO) {
                folderExistsCoroutine(safStorageHelper, saveToStorage)
            }
            if (!folderExists) {
                downloadUpdate.error = Exception(
                    manager.context.getString(R.string.error_download_location_error)
                )
                manager.notifyListeners(DownloadStatus.ERROR, downloadUpdate)
                return
            }
            saveDir = java.io.File(saveToStorage, title).absolutePath
        }

        val file = java.io.File(saveDir)
        // The update is added to manager.downloads and announced as ADDED before the HLS check, so
        // HLS downloads are registered the same way as direct ones.
        downloadUpdate.status = DownloadStatus.ADDED
        downloadUpdate.downloadTitle = title
        downloadUpdate.downloadFile = file.absolutePath
        if (downloadUpdate.downloadMimeType.isNullOrEmpty()) {
            downloadUpdate.downloadMimeType = remoteMimeType
        }
        manager.downloads.add(downloadUpdate)
        manager.notifyListeners(DownloadStatus.ADDED, downloadUpdate)

        val downloadUrl = downloadUpdate.downloadUrl
        val downloadFileName = title
        // Falls back to the remote MIME type if the update still has none after the assignment
        // above.
        val downloadFileMimeType = downloadUpdate.downloadMimeType ?: remoteMimeType

        // HLS download check
        if (DownloadManagerImpl.isHlsUrl(downloadUrl, downloadFileName, downloadFileMimeType)) {// handle hls
            // HLS downloads get their own error handler, and the rest of this method (Uri
            // resolution and the fetch enqueue) is skipped.
            manager.hlsDownloader.addDownloadSuspend(
                downloadUpdate,
                DownloadErrorHandler(manager, downloadUpdate),
            )
            return
        }

        withContext(Dispatchers.IO) {
            resolveSaveFileCoroutine(safStorageHelper, file, title)
        }
        // Update download status and file path
        downloadUpdate.downloadTitle = title
        downloadUpdate.downloadFile = file.absolutePath

        // The stored data gets the final title, path and media flags before manager.toExtras
        // copies it into the request below.
        downloadData.title = title
        downloadData.downloadFile = file.absolutePath
        downloadData.isVideo = downloadUpdate.isVideo
        downloadData.isImage = downloadUpdate.isImage
        if (downloadData.mimeType.isNullOrEmpty()) {
            downloadData.mimeType = remoteMimeType
        }
        var uri: Uri?
        var permissionException: Throwable? = null

        try {
            // Any failure while building the Uri is kept as the cause of the error reported below
            // rather than thrown.
            uri = withContext(Dispatchers.IO) { safPathCoroutine(manager, file) as Uri? }
        } catch (e: Throwable) {
            uri = null
            permissionException = e
        }

        if (uri == null) {
            // Wraps the cause in an IOException that lists the path, its storage root, granted
            // permissions and external paths. If gathering that information itself throws, the
            // earlier cause is kept unchanged.
            try {
                val grantedPermissionsText =
                    StorageUtils.getGrantedPermissions(manager.context)
                        .joinToString(transform = { a_2.q.a(it) })

                val appFilePath = file.absolutePath
                val fileStoragePath = safStorageHelper.getFileInfo(
                    manager.context,
                    appFilePath
                )?.rootPath

                permissionException =
                    IOException(
                        "Could not create file uri for $appFilePath, " +
                                "perm path: $fileStoragePath, " +
                                "granted perms: [$grantedPermissionsText], " +
                                "ext paths: [" +
                                StorageUtils.getExternalPaths(
                                    manager.context
                                ).joinToString()
                                + "]",
                        permissionException
                    )
            } catch (e: Throwable) {
                // ignore
            }
            // The user-facing error carries the permission message, with the diagnostic exception
            // as its cause.
            downloadUpdate.error = Exception(
                manager.context.getString(R.string.error_permission_not_granted),
                permissionException
            )
            manager.notifyListeners(DownloadStatus.ERROR, downloadUpdate)
            return
        }

        // When the Uri maps back to a different filesystem path, the stored data records that path
        // while the update keeps saveDir.
        val uriPath = StorageUtils.getPathFromUri(manager.context, uri)
        if (!uriPath.isNullOrEmpty() && file.absolutePath != uriPath) {
            downloadData.downloadFile = uriPath
            downloadUpdate.downloadFile = saveDir
        }

        // Set up the download request
        val downloadRequest = DownloadRequest(downloadData.downloadUrl, uri.toString()).apply {
            // The request targets the Uri string rather than a file path, follows the Wi-Fi-only
            // setting, and adds every stored header with its key and value converted to strings.
            setPriority(Priority.HIGH)
            setNetworkType(
                if (manager.downloadConfig.isWifiOnly()) NetworkType.WIFI_ONLY
                else NetworkType.ALL
            )
            setExtras(
                manager.toExtras(downloadData)
            )
            downloadData.headers?.forEach { (key, value) ->
                addHeader(key.toString(), value.toString())
            }
        }
        // The id is read from the built request and stored on the update together with the Uri.
        downloadUpdate.downloadId = downloadRequest.getId()
        downloadUpdate.downloadFileUri = uri


        // Enqueues the request with two DownloadCallback objects, the second one constructed with
        // the extra argument 3.
        manager.fetch.enqueue(
            downloadRequest,
            DownloadCallback(manager, downloadUpdate),
            DownloadCallback(manager, 3, downloadUpdate)
        )
    }
}
