/*
 * Releases each persisted read-and-write tree grant whose folder path lies strictly inside another
 * granted folder, so only the outermost folders stay granted. Each grant URI is resolved through
 * DocumentFile and StorageUtils to a path, a shared path-to-URI map links paths back to grants,
 * and grants that fail to resolve are never released.
 */
package com.code.app.safhelper.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.code.data.datastore.MultiLogger
import androidx.documentfile.provider.DocumentFile
import storage.StorageUtils

/**
 * Releases persisted read/write tree permissions whose folder lies inside another granted folder.
 */
class UriPermissionCleaner(private val context: Context) : () -> Unit {
    override operator fun invoke() {
        val contentResolver = context.contentResolver
        val persistedUriPermissions = context.contentResolver.persistedUriPermissions
        // Maps path to grant URI; when two grants resolve to the same path, the later one in URI
        // sort order overwrites the earlier and is the one released.
        val map = HashMap<String, Uri>()
        // Keeps only paths that have a proper ancestor among the others: with /x/A and /x/A/B
        // granted, only /x/A/B is released.
        persistedUriPermissions
            .sortedBy { it.uri }
            .filter { it.isReadPermission && it.isWritePermission }
            .map { it.uri }
            .let { uriList ->
                uriList
                    .mapNotNull { uri ->
                        try {
                            // A resolution that throws is logged and dropped, leaving that grant
                            // untouched.
                            DocumentFile.fromTreeUri(context, uri)?.uri
                        } catch (e: Throwable) {
                            MultiLogger.logError()
                            null
                        }?.let { documentUri ->
                            StorageUtils
                                .getPath(context, documentUri)
                                ?.also { path ->
                                    map[path] = uri
                                }
                        }
                    }
                    .distinct()
                    .let { paths ->
                        paths.filter { path ->
                            paths.any { other ->
                                path != other && isParentPath(other, path)
                            }
                        }
                    }
            }
            .takeIf { it.isNotEmpty() }
            ?.let { list ->
                list.forEach { path ->
                    map[path]
                        ?.also { uri ->
                            contentResolver.releasePersistableUriPermission(
                                uri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            )
                            uri.toString()
                            MultiLogger.logVerbose()
                        }
                }
            }
    }

    /**
     * Returns true when every segment of [parentPath] matches the start of [childPath]
     * and [childPath] has more segments.
     */
    private fun isParentPath(parentPath: String, childPath: String): Boolean {
        // Compares whole segments, not characters: /x/ab is not inside /x/a, because ab differs
        // from a in the third segment.
        val parentSegments = parentPath.split("/")
        val childSegments = childPath.split("/")
        val minSize = minOf(parentSegments.size, childSegments.size)
        for (index in 0 until minSize) {
            if (parentSegments[index] != childSegments[index]) {
                return false
            }
        }
        // A shared prefix is not enough; identical paths return false, so a path is never its own
        // parent.
        return parentSegments.size < childSegments.size
    }
}
