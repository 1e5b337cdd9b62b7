/*
 * Moves, copies, renames, deletes and creates files and folders, and opens output streams, trying
 * plain java.io.File calls first and falling back to Storage Access Framework documents when those
 * fail. Paths under the app's own /Android/data/<package> folder always use plain file URIs. The
 * fallback goes through the helper that e_2.q returns for a path, through its isWritable flag,
 * getDocumentFile, getOrCreateUri and createDirectories. The permission flow keeps one pending
 * request (path, callbacks, SafHelper) in fields. requestAccessWithCallbacks or pickFolder sets
 * it, launchRequest checks write access, showPermissionDialog or the picker asks the user, and
 * onActivityResult persists the grant and runs launchRequest again.
 */
package com.code.app.safhelper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.StatFs
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.system.Os
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.work.e0_2
import com.bumptech.glide.e_2
import com.code.app.safhelper.utils.ContentUriOutputStream
import com.code.app.safhelper.utils.SafHelper
import com.code.app.safhelper.utils.UriPermissionCleaner
import com.code.data.datastore.MultiLogger
import android.content.UriPermission
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.videodownloader.imgurvideodownloader.R
import fileentry.DocumentEntry
import fileentry.FileEntry
import fileentry.LocalFileEntry
import documentfile.DocumentFile
import documentprovider.DocumentFileImpl
import clipboard.ClipboardUtils
import safpermission.SafPermissionHelper
import storage.StorageUtils
import okio.BufferedSink as s
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles Storage Access Framework file operations (move, copy, access, write check)
 * and the permission requests they need.
 */
class SafFileHandler(private val appContext: Context) : SafManager {

    // Pending request state
    private var resultCallback: ((Boolean) -> Unit)? = null
    /**
     * Stored by requestAccessWithCallbacks and cleared by finishRequest and close; it is public,
     * so code outside this class can read it.
     */
    var fallbackCallback: (() -> Unit)? = null
    /**
     * Set only by pickFolder; finishRequest passes it the granted root path, or an empty string
     * when there is none.
     */
    private var pathCallback: ((String) -> Unit)? = null
    /**
     * Must be set by requestAccessWithCallbacks or pickFolder before launchRequest or
     * showPermissionDialog read it, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var requestPath: String
    /**
     * When null, showPermissionDialog uses R.style.AppTheme_Alert.
     */
    private var dialogTheme: Int? = null
    /**
     * The pending SafHelper; onActivityResult matches its handle against the request code, and
     * finishRequest reads its rootPath.
     */
    var request: SafHelper? = null

    // ── Move a file between paths ───────────────────────────────────────────

    override fun moveFile(
        context: Context,
        sourcePath: String,
        targetPath: String,
    ): Boolean = moveFileOrCopy(context, File(sourcePath), File(targetPath))

    // ── Open an output stream, preferring SAF ───────────────────────────────

    override fun openOutputStream2(
        context: Context,
        filePath: String,
        length: Long?,
    ): ContentUriOutputStream? {
        // Inside the app's own external data folder, write directly
        return if (filePath.contains("/Android/data/${context.packageName}", true)) {
            // The check ignores case, so "/android/DATA/<package>" also takes this branch.
            val uri = Uri.fromFile(File(filePath))
            ContentUriOutputStream(context, uri)
        } else {
            // Try getUriForPath first
            val uri = getUriForPath(context, filePath, true)
            // Otherwise create the document
            val actualUri = uri ?: toDocumentUri(context, filePath)
            // Yields null when no URI can be found or created for the path.
            actualUri?.let { ContentUriOutputStream(context, it) }
        }
    }

    // ── Rename or move a file with SAF fallback ─────────────────────────────

    override fun renameFile(context: Context, sourceFile: File, targetFile: File): Boolean {
        // Tries a direct rename first; an exception counts the same as renameTo returning false.
        var renamed = false
        try {
            if (sourceFile.exists() && sourceFile.renameTo(targetFile)) {
                renamed = true
            }
        } catch (e: Throwable) {
            // continue with SAF rename
        }

        return if (renamed) {
            true
        } else {
            // The helper is looked up for the target path but is then asked for the source
            // document, so both paths are expected to share it.
            val provider = e_2.q(context, targetFile.absolutePath)
            if (provider?.isWritable == true) {
                val sourceDocFile = provider.getDocumentFile(sourceFile.absolutePath)
                if (sourceDocFile != null && sourceDocFile.exists()) {
                    // Same parent folder means only the name changes, so a SAF rename in place is
                    // enough; otherwise the file is moved.
                    if (sourceFile.parent == targetFile.parent) {
                        val name = targetFile.name
                        val document = sourceDocFile as DocumentFileImpl
                        when (document.kind) {
                            // A document whose kind is 0 throws UnsupportedOperationException,
                            // which this method does not catch.
                            0 -> throw UnsupportedOperationException()
                            else -> try {
                                // Throws on failure, which the catch below turns into false; a
                                // null return also gives false.
                                val renamedUri = DocumentsContract.renameDocument(
                                    document.context.contentResolver,
                                    document.uri,
                                    name,
                                )
                                if (renamedUri != null) {
                                    // The rename can give the document a new URI, so it is stored
                                    // to keep the object pointing at the renamed file.
                                    document.uri = renamedUri
                                    true
                                } else {
                                    false
                                }
                            } catch (e: Exception) {
                                false
                            }
                        }
                    } else {
                        // Renames across folders become a move, which may copy the file and then
                        // delete the source.
                        moveFileOrCopy(context, sourceFile, targetFile)
                    }
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    // ── Close/reset the helper ──────────────────────────────────────────────

    override fun close() {
        // Unlike finishRequest, this also drops the pending SafHelper and never invokes any
        // callback.
        request = null
        resultCallback = null
        fallbackCallback = null
        pathCallback = null
    }

    // ── Get a URI for a path ────────────────────────────────────────────────

    override fun getUriForPath(context: Context, filePath: String, lookupDocument: Boolean): Uri? {
        // Paths inside the app's data folder, or with no helper, are answered with a file URI only
        // if the file already exists.
        val provider = e_2.q(context, filePath)
        val inAppData = filePath.contains("/Android/data/${context.packageName}", true)
        if (inAppData || provider == null) {
            return if (File(filePath).exists()) Uri.fromFile(File(filePath)) else null
        }
        // With lookupDocument false, the code first tries to build the URI from the granted tree
        // URI before it asks the helper.
        if (!lookupDocument) {
            val perm = provider.permission as UriPermission?
            if (perm != null) {
                // Uses the helper's stored root path, or else the path resolved from the
                // permission's tree URI.
                val safRoot = provider.rootPath as String? ?: StorageUtils.getPathFromTreeUri(context, perm.uri) ?: ""
                // Build the document URI from the granted tree and the relative path
                val derivedDocFile = if (ClipboardUtils.startsWith(filePath, safRoot)) {
                    // For example, root "/storage/ABCD-1234" and path
                    // "/storage/ABCD-1234/Movies/a.mp4" leave sub = "/Movies/a.mp4".
                    val sub = filePath.replace(safRoot, "")
                    try {
                        // Gives a leading slash and drops a trailing one: "Movies/" becomes
                        // "/Movies", and "/" becomes "".
                        val normalized = if (!sub.startsWith("/")) "/$sub" else sub
                        val root = if (normalized.endsWith("/")) {
                            if (normalized.length != 1) {
                                normalized.substring(0, normalized.length - 1)
                            } else {
                                ""
                            }
                        } else {
                            normalized
                        }
                        // Uri.encode turns "/" into "%2F", so "/Movies" is appended to the tree
                        // document URI string as "%2FMovies".
                        val rootDoc = DocumentFile.fromTreeUri(context, perm.uri)
                        rootDoc.uri?.toString()?.let { docUri ->
                            DocumentFile.fromTreeUri(context, Uri.parse(docUri + Uri.encode(root)))
                        }
                    } catch (t: Throwable) {
                        MultiLogger.logWarning()
                        null
                    }
                } else {
                    null
                }
                val derivedUri = derivedDocFile?.uri
                if (derivedUri != null) {
                    return derivedUri
                }
            }
        }
        // Reached when lookupDocument is true or the derived URI was null; the helper may still
        // return null.
        return provider.getDocumentFile(filePath)?.uri
    }

    // ── Create a folder if it is missing ────────────────────────────────────

    override fun createFolder(context: Context, folder: File): Boolean {
        // mkdirs creates any missing parents; SAF is used only when both local checks fail.
        return if (folder.exists() || folder.mkdirs()) {
            true
        } else {
            val provider = e_2.q(context, folder.absolutePath)
            // Fails with false when the path has no helper or the helper is not writable.
            provider?.isWritable == true && provider.createDirectories(folder.absolutePath)
        }
    }

    // ── Handle result from activity ──────────────────────────────────────────

    override fun onActivityResult(
        activity: FragmentActivity,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
    ): Boolean {
        // Returning from the permission screen only runs the write check again, with afterResult
        // true, so a second denial ends the request.
        if (requestCode == REQUEST_CODE_PERMISSION_RETURN) {
            launchRequest(activity, true)
            return true
        }
        var handled = false
        // Any other result counts only when it answers the pending SafHelper's request code.
        val hlr = request
        if (hlr != null) {
            val handle = hlr.handle
            if (requestCode == handle) {
                // On cancel, nothing is persisted, but the request still counts as handled and is
                // checked again below.
                if (resultCode == Activity.RESULT_OK) {
                    val uri = intent?.data
                    // Grants the app itself read and write on the returned URI before it takes the
                    // persistable grant.
                    activity.grantUriPermission(
                        activity.packageName,
                        uri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                    // Makes the access survive restarts; intent.data must not be null here.
                    activity.contentResolver.takePersistableUriPermission(
                        uri!!,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_READ_URI_PERMISSION,
                    )
                    val context = hlr.context as Context
                    // A non-picker request with a path lets the SafHelper reload its permission
                    // itself; a folder pick or empty path resolves root and permission from the
                    // picked URI.
                    if (handle != REQUEST_CODE_PICK_FOLDER && (hlr.path as String).isNotEmpty()) {
                        hlr.loadPermission()
                    } else {
                        val resolved = SafPermissionHelper(context, uri)
                        hlr.rootPath = resolved.rootPath
                        hlr.permission = resolved.permission
                    }
                    com.bumptech.glide.d_2.M(null, 0, UriPermissionCleaner(context), 31)
                }
                handled = true
            }
        }
        // A second check after the result: granted ends the request with true, anything else with
        // false.
        if (handled) {
            launchRequest(activity, true)
            return true
        }
        return false
    }

    // ── Convert path to a writable document URI ─────────────────────────────

    override fun toDocumentUri(context: Context, filePath: String): Uri? {
        val provider = e_2.q(context, filePath)
        return if (
            filePath.contains("/Android/data/${context.packageName}", true) ||
            provider == null ||
            !provider.isWritable
        ) {
            // Outside SAF, the parent folders and an empty file are created so the returned file
            // URI points at an existing file; createNewFile can throw IOException.
            File(filePath).let { file ->
                if (file.parentFile?.exists() != true) {
                    file.parentFile?.mkdirs()
                }
                if (!file.exists()) {
                    file.createNewFile()
                }
                Uri.fromFile(file)
            }
        } else {
            // Asks the writable helper for the document URI, creating it if needed.
            provider.getOrCreateUri(filePath, true)
        }
    }

    // ── Delete a file at a path ─────────────────────────────────────────────

    override fun deletePath(context: Context, filePath: String): Boolean =
        deleteFile(context, File(filePath))

    // ── Pick a folder via intent or storage permission ───────────────────────

    override fun pickFolder(
        activity: FragmentActivity,
        initialPath: String?,
        theme: Int?,
        requestVolumeAccess: Boolean,
        onPathSelected: ((String) -> Unit)?,
    ) {
        // Saves the pending request state first, because the result comes back later through
        // onActivityResult.
        dialogTheme = theme
        pathCallback = onPathSelected
        requestPath = ""
        val ctx = activity.applicationContext
        // The folder-pick code marks this request, so showPermissionDialog leaves out the path
        // line and onActivityResult resolves the root from the picked URI.
        request = SafHelper(REQUEST_CODE_PICK_FOLDER, ctx, requestPath)
        // Opens the folder picker straight away unless volume access was asked for; then the
        // permission flow runs, with initialPath or else requestPath.
        if (!requestVolumeAccess) {
            launchDocumentPicker(activity, initialPath)
        } else {
            requestStoragePermission(activity, initialPath ?: requestPath)
        }
    }

    // ── Create a folder at a path ────────────────────────────────────────────

    override fun createFolderPath(context: Context, folder: String): Boolean =
        createFolder(context, File(folder))

    // ── Get available free space on a volume ─────────────────────────────────

    override fun getFreeSpace(filePath: String): Long {
        var error: Throwable? = null
        // Three ways are tried in turn: StatFs on the path, StatFs on a matching cache folder,
        // then fstatvfs on a descriptor opened through the content resolver.
        var freeBytes = try {
            StatFs(filePath).availableBytes
        } catch (e: Exception) {
            error = e
            MultiLogger.logError()
            -1L
        }

        // Try cache dirs
        if (freeBytes < 0L) {
            // Splitting a cache path such as "/storage/emulated/0/Android/data/<pkg>/cache" on
            // this segment leaves "/storage/emulated/0" as the volume prefix.
            val segment = "/Android/data/${appContext.packageName}"
            for (dir in appContext.externalCacheDirs) {
                if (dir == null) continue
                val path = dir.absolutePath
                val parts = path.split(segment)
                // The first cache folder on a volume that prefixes filePath is used, and the loop
                // stops whether StatFs worked or not.
                if (parts.size > 1 && filePath.startsWith(parts.first(), false)) {
                    try {
                        freeBytes = StatFs(path).availableBytes
                    } catch (e: Exception) {
                        error = e
                        MultiLogger.logError()
                    }
                    break
                }
            }
        }

        // Try via ContentResolver + fstatvfs
        if (freeBytes < 0L) {
            var pfd: ParcelFileDescriptor? = null
            try {
                // lookupDocument is true, so the URI comes from the helper's getDocumentFile or
                // from a plain file URI.
                val uri = getUriForPath(appContext, filePath, true)
                    ?: throw IOException("Could not find $filePath")
                val openedPfd = appContext.contentResolver.openFileDescriptor(uri, "r")!!
                pfd = openedPfd
                val stats = Os.fstatvfs(openedPfd.fileDescriptor)
                // Free blocks times fragment size, for example 1000 blocks of 4096 bytes give
                // 4,096,000 bytes.
                freeBytes = stats.f_bavail * stats.f_frsize
                try {
                    openedPfd.close()
                } catch (e: Throwable) {
                    MultiLogger.logError()
                }
            } catch (t: Throwable) {
                error = t
                try {
                    MultiLogger.logWarning()
                } finally {
                    if (pfd != null) {
                        try {
                            pfd.close()
                        } catch (e: Throwable) {
                            MultiLogger.logError()
                        }
                    }
                }
                // Marks this attempt as failed so the check below throws the last error.
                freeBytes = -1L
            }
        }

        // Callers get either a non-negative byte count or an exception, never -1.
        if (freeBytes < 0L) {
            throw error ?: IOException("Could not get free space")
        }
        return freeBytes
    }

    // ── Delete a file or folder, falling back to SAF ─────────────────────────

    override fun deleteFile(context: Context, file: File): Boolean {
        var accessible = false
        try {
            // Files are deleted alone and folders with all their contents; any failure moves on to
            // the SAF delete.
            if (file.isFile && file.delete()) {
                accessible = true
            }
            if (file.isDirectory && file.deleteRecursively()) {
                accessible = true
            }
        } catch (e: Throwable) {
            // continue with SAF check
        }

        // The SAF delete runs only when the local delete failed and the helper is writable and
        // finds the document.
        return accessible || run {
            val provider = e_2.q(context, file.absolutePath)
            provider?.isWritable == true && (
                provider.getDocumentFile(file.absolutePath)?.let { docFile ->
                    val document = docFile as DocumentFileImpl
                    try {
                        // Returns false when the provider cannot delete; an exception also gives
                        // false.
                        DocumentsContract.deleteDocument(document.context.contentResolver, document.uri)
                    } catch (e: Exception) {
                        false
                    }
                } ?: false
                )
        }
    }

    // ── Check if a path is writable ──────────────────────────────────────────

    override fun canWrite(context: Context, filePath: String): Boolean =
        e_2.q(context.applicationContext, filePath)
            ?.isWritable
            ?: (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                com.applovin.exoplayer2.f.n_2.a(context) == PackageManager.PERMISSION_GRANTED)

    // ── Get the SAF helper for a path ────────────────────────────────────────

    override fun getFileInfo(context: Context, filePath: String): SafHelper? =
        e_2.q(context, filePath)

    // ── Check if a file or content URI exists ────────────────────────────────

    override fun fileExists(filePath: String): Boolean =
        if (filePath.startsWith("content", false)) {
            // A content URI exists when it can be opened for reading; any exception or a null
            // stream gives false or true as opened.
            runCatching {
                val inputStream = appContext.contentResolver.openInputStream(Uri.parse(filePath))
                inputStream?.close()
                true
            }.getOrElse { false }
        } else {
            // Local paths first check the file system, then a writable helper's document.
            File(filePath).exists() || e_2.q(appContext, filePath)?.let {
                it.isWritable && it.getDocumentFile(filePath)?.exists() == true
            } == true
        }

    // ── Get the file length ──────────────────────────────────────────────────

    override fun getFileLength(filePath: String): Long {
        // Plain File.length, which is 0 for a missing file and is not resolved through SAF.
        return File(filePath).length()
    }

    // ── Helpers ──────────────────────────────────────────────────────────────

    /**
     * Report the result to the pending callbacks and clear them.
     */
    fun finishRequest(granted: Boolean) {
        // The result callback runs before the path callback; both are cleared afterward, so each
        // fires at most once per request.
        resultCallback?.invoke(granted)
        // The path comes from the SafHelper's rootPath, which onActivityResult fills after a
        // folder pick.
        pathCallback?.invoke(request?.rootPath as String? ?: "")
        resultCallback = null
        fallbackCallback = null
        pathCallback = null
    }

    /**
     * Launch the SAF request flow with lifecycle awareness.
     */
    fun launchRequest(activity: FragmentActivity, afterResult: Boolean) {
        // Runs in the activity's lifecycle scope, so the check is dropped if the activity is
        // destroyed.
        activity.lifecycleScope.launch {
            // Check write access off the main thread, then report or ask for it
            val path = requestPath
            // requestPath is read once when the coroutine starts, so a later request does not
            // change this check.
            val granted = withContext(Dispatchers.IO) { canWrite(activity, path) }
            when {
                // Already writable ends the request at once; after a result, denial ends it;
                // otherwise the user is asked.
                granted -> finishRequest(true)
                afterResult -> finishRequest(false)
                else -> requestStoragePermission(activity, path)
            }
        }
    }

    /**
     * Store the request path and its callbacks, then start the request flow.
     */
    fun requestAccessWithCallbacks(
        activity: FragmentActivity,
        storagePath: String,
        dialogTheme: Int?,
        fallback: (() -> Unit)?,
        resultCb: ((Boolean) -> Unit)?,
    ) {
        this.dialogTheme = dialogTheme
        resultCallback = resultCb
        fallbackCallback = fallback
        // Overwrites any earlier pending request without invoking its callbacks.
        requestPath = storagePath
        launchRequest(activity, false)
    }

    /**
     * Check if a SAF helper exists for the file's path.
     */
    fun isDocumentAccessible(activity: FragmentActivity, file: File): Boolean =
        e_2.q(activity, file.absolutePath) != null

    /**
     * Move or copy a file from [sourceFile] to [targetFile].
     *
     * First tries rename; if that fails, copies and then deletes the source.
     */
    fun moveFileOrCopy(
        context: Context,
        sourceFile: File,
        targetFile: File,
    ): Boolean {
        // Try rename
        try {
            // Returns at once on a successful rename, with no copy and no delete.
            if (sourceFile.renameTo(targetFile)) {
                return true
            }
        } catch (e: Throwable) {
            // fall back to copying
        }

        // Try simple copy
        var success = try {
            // copyTo throws when the target already exists, and the catch turns that into false.
            if (sourceFile.isFile) {
                sourceFile.copyTo(targetFile)
                targetFile.exists()
            } else if (sourceFile.isDirectory) {
                // copyRecursively returns false, or throws, when a file cannot be copied.
                sourceFile.copyRecursively(targetFile)
            } else false
        } catch (e: Throwable) {
            false
        }

        // Copy via SAF tree traversal
        if (!success) {
            // The SAF copy is the last try and works for both single files and folder trees.
            success = if (sourceFile.isFile) {
                copyFileStream(context, sourceFile, targetFile)
            } else {
                copyDirectory(context, sourceFile, targetFile)
            }
        }

        // The source is deleted only after a successful copy, and the result is the delete's
        // result, so a failed delete makes the whole move report false.
        return if (success) deleteFile(context, sourceFile) else false
    }

    /**
     * Copy an entire directory tree.
     */
    private fun copyDirectory(
        context: Context,
        sourceFile: File,
        targetFile: File,
    ): Boolean {
        // The same two strings are used below to map each child path from source to target.
        val sourcePath = sourceFile.absolutePath
        val targetPath = targetFile.absolutePath
        val walkOptions = e0_2()
        // On Android R and later, local listing is skipped and the SAF tree is tried first.
        val androidR = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

        // Collect files to copy
        val files: Iterable<FileEntry>? = if (
            !sourcePath.startsWith("content:", false) &&
            !androidR &&
            File(sourcePath).canRead()
        ) {
            // Plain local listing is used below Android R for readable, non-content paths.
            listDocumentFiles(sourcePath, walkOptions)
        } else {
            // Use SAF tree walking
            val docUri = when {
                // A content path is parsed as is; other paths are turned into a URI through the
                // helper.
                sourcePath.startsWith("content:", false) -> Uri.parse(sourcePath)
                else -> getUriForPath(context, sourcePath, true)
            }

            val docFile = docUri?.let { uri ->
                runCatching { DocumentFile.fromTreeUri(context, uri) }
                    .onFailure { MultiLogger.logWarning() }
                    .getOrNull()
            }

            // Wraps each child document, keeping only entries that the filter passes.
            val filtered = docFile?.let { doc ->
                doc.listFiles().map { DocumentEntry(it) }
                    .filterTo(ArrayList()) { entry ->
                        entry.isDirectory()
                        entry.isAccessible()
                    }
            }

            // An empty or failed SAF listing falls back to a local listing of the same path.
            if (!filtered.isNullOrEmpty()) {
                filtered
            } else {
                listDocumentFiles(sourcePath, walkOptions)
            }
        }

        // Copy each file/folder
        var success = true
        // A null listing copies nothing and counts as success.
        for (entry in files ?: ArrayList<FileEntry>()) {
            val filePath = entry.getPath(context)
            // Every occurrence is replaced, so "/a/src/x.mp4" with source "/a/src" and target
            // "/b/dst" becomes "/b/dst/x.mp4".
            val targetFilePath = filePath.replace(sourcePath, targetPath)
            // A sub-folder is created on the target side, then copied by recursion.
            val copyResult = if (entry.isDirectory()) {
                createFolder(context, File(targetFilePath)) &&
                    copyDirectory(context, File(filePath), File(targetFilePath))
            } else {
                // The result of creating the parent is not checked; the stream copy decides the
                // outcome.
                File(targetFilePath).parentFile?.let { createFolder(context, it) }
                copyFileStream(context, File(filePath), File(targetFilePath))
            }
            // copyResult is worked out before the &&, so the loop keeps copying after a failure
            // and only the final result shows it.
            success = success && copyResult
        }
        return success
    }

    /**
     * Request storage permission from the user; on older versions ask for access
     * to the storage volume, falling back to the document picker if no app handles it.
     */
    fun requestStoragePermission(activity: FragmentActivity, s1: String) {
        // A different path is taken only when StorageHelperHolder.isTelevision is true; every
        // other device gets the dialog.
        if (StorageHelperHolder.isTelevision(activity)) {
            // On Q and later, and below N, isTelevision devices also get the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                showPermissionDialog(activity, s1)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val dir = File(s1)
                val mgr = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                // A null volume for the path ends the flow with no prompt and no callback.
                val volume = mgr.getStorageVolume(dir)
                if (volume != null) {
                    try {
                        // The result comes back with REQUEST_CODE_VOLUME_ACCESS as its request
                        // code.
                        val intent = volume.createAccessIntent(null)
                        if (intent != null) {
                            ActivityCompat.startActivityForResult(activity, intent, REQUEST_CODE_VOLUME_ACCESS, null)
                        }
                    } catch (e: ActivityNotFoundException) {
                        // With no activity to handle the access intent, the folder picker is
                        // opened instead.
                        launchDocumentPicker(activity, s1)
                    } catch (t: Throwable) {
                        Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_LONG).show()
                        MultiLogger.logError()
                    }
                }
            } else {
                showPermissionDialog(activity, s1)
            }
        } else {
            showPermissionDialog(activity, s1)
        }
    }

    /**
     * Show the storage permission dialog with explanation text.
     */
    fun showPermissionDialog(activity: FragmentActivity, path: String) {
        val req = request
        // Folder picks have no target file, so no path line is shown.
        val isFolderPick = req != null && req.handle == REQUEST_CODE_PICK_FOLDER

        var displayPath = ""
        if (!isFolderPick) {
            // A directory is shown as it is; a file path shows its parent folder.
            val requestFile = File(requestPath)
            var parentPath = ""
            if (requestFile.isDirectory) {
                parentPath = requestFile.absolutePath
            } else {
                requestFile.parent?.let { parentPath = it }
            }

            val volumes: List<String> = StorageUtils.getExternalVolumePaths(activity)
            val internalPath = Environment.getExternalStorageDirectory().absolutePath

            // For example, with internal root "/storage/emulated/0",
            // "/storage/emulated/0/Download" is shown as the internal-storage title followed by
            // "/Download".
            val resolvedPath = if (parentPath.startsWith(internalPath, false)) {
                parentPath.replace(internalPath, activity.getString(R.string.title_internal_storage))
            } else {
                val sdcardDisplay = activity.getString(R.string.title_sdcard)
                var resolved = parentPath
                // If more than one volume prefix matches, the last match in the list is used.
                for (volume in volumes) {
                    if (parentPath.startsWith(volume, false)) {
                        resolved = parentPath.replace(volume, sdcardDisplay)
                    }
                }
                resolved
            }
            displayPath = activity.getString(R.string.message_writing_to, resolvedPath)
        }

        // The dialog cannot be cancelled, so it closes only through its buttons.
        val theme = dialogTheme ?: R.style.AppTheme_Alert
        val builder = AlertDialog.Builder(activity, theme)
            .setTitle(R.string.title_dialog_external_file_permission)
            .setMessage(
                activity.getString(R.string.message_dialog_external_file_permission) +
                    "\n\n" + displayPath,
            )
            .setCancelable(false)
            .setPositiveButton(R.string.btn_select, NoOpDialogClickListener(0))
            .setNegativeButton(R.string.btn_cancel, NoOpDialogClickListener(1))
        // isTelevision devices get no third button.
        if (!StorageHelperHolder.isTelevision(activity)) {
            builder.setNeutralButton(R.string.btn_usage, NoOpDialogClickListener(2))
        }

        // getButton returns the buttons only after show(); listeners set here replace those given
        // to the builder, and a click no longer dismisses the dialog by itself.
        val dialog: AlertDialog = builder.show()

        // Select button
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener(
            MultiActionClickListener(this, activity, path, dialog, 0),
        )

        // Cancel button
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener(
            DownloadActionClickListener(0, this, dialog),
        )

        // Usage button
        if (!StorageHelperHolder.isTelevision(activity)) {
            // Added only when the neutral button exists, matching the builder check above.
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener(
                PermissionStepsClickListener(activity, 0),
            )
        }
    }

    /**
     * Ask the SAF helper to open the folder picker.
     */
    fun launchDocumentPicker(activity: Activity, s1: String?) {
        try {
            // Nothing happens when no request is pending; a missing handler activity and other
            // errors show a toast and are logged.
            request?.requestDirectoryAccess(activity, s1)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.error_no_permission_activity_handler, Toast.LENGTH_LONG).show()
            MultiLogger.logError()
        } catch (t: Throwable) {
            Toast.makeText(activity, R.string.error_generic, Toast.LENGTH_LONG).show()
            MultiLogger.logError()
        }
    }

    /**
     * These request codes are compared in onActivityResult and passed with the intents this class
     * starts.
     */
    companion object {
        private const val REQUEST_CODE_PICK_FOLDER = 10002
        private const val REQUEST_CODE_VOLUME_ACCESS = 3929
        private const val REQUEST_CODE_PERMISSION_RETURN = 3930

        /**
         * List the files in a directory that pass [filter].
         */
        private fun listDocumentFiles(path: String, filter: e0_2): ArrayList<LocalFileEntry>? {
            // listFiles returns null when the path is not a readable folder, so the caller gets
            // null.
            val dir = File(path)
            return dir.listFiles(OptionalFileFilter(filter))
                ?.mapTo(ArrayList()) { LocalFileEntry(it) }
        }

        /**
         * Copy a single file from source to target, returning whether it succeeded.
         */
        private fun copyFileStream(context: Context, sourceFile: File, targetFile: File): Boolean {
            // The target is written only through a writable helper; without one no sink is opened
            // and the copy reports false.
            val targetPath = targetFile.absolutePath
            val targetProvider = e_2.q(context, targetPath)
            var fout: s? = null
            if (targetProvider?.isWritable == true) {
                val docUri = targetProvider.getOrCreateUri(targetFile.absolutePath, false)
                val out: OutputStream? = docUri?.let {
                    (targetProvider.context as Context).contentResolver.openOutputStream(it)
                }
                // The output stream is wrapped in a buffered okio sink; a null URI or stream
                // leaves the sink null.
                fout = out?.let {
                    it.sink().buffer()
                }
            }

            val sink = fout
            var fin: InputStream? = null
            // The source is opened only once a sink exists.
            if (sink != null) {
                val srcPath = sourceFile.absolutePath
                val pkgDataDir = "/Android/data/${context.packageName}"
                // Sources inside the app's data folder are opened only as plain files; a failure
                // closes the sink and is rethrown.
                if (srcPath.contains(pkgDataDir, true)) {
                    try {
                        fin = FileInputStream(File(srcPath))
                    } catch (t: Throwable) {
                        runCatching { sink.close() }
                        throw t
                    }
                } else {
                    try {
                        fin = FileInputStream(File(srcPath))
                    } catch (t: Throwable) {
                        // When the plain file cannot be opened, the source document is read
                        // through the content resolver.
                        val srcProvider = e_2.q(context, srcPath)
                        try {
                            if (srcProvider != null) {
                                val docFile = srcProvider.getDocumentFile(srcPath)
                                if (docFile != null) {
                                    val srcUri = docFile.uri
                                    val resolver = context.contentResolver
                                    fin = resolver.openInputStream(srcUri)
                                }
                            }
                        } catch (t2: Throwable) {
                            // The sink is closed before rethrowing so the target stream is not
                            // left open.
                            runCatching { sink.close() }
                            throw t2
                        }
                    }
                }
            }

            // Perform the copy
            val copied = if (sink != null && fin != null) {
                val src = fin.source()
                src.use {
                    // use closes both the source and the sink, and writeAll returns the number of
                    // bytes copied.
                    sink.use { it.writeAll(src) }
                }
            } else {
                // With no source or no sink, any open sink is closed and zero bytes count as
                // failure.
                runCatching { sink?.close() }
                0L
            }

            val dest = File(targetPath)
            // A zero-byte copy reports false even when the file exists.
            return copied > 0 && dest.exists()
        }
    }
}
