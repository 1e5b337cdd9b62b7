package safpermission

import android.content.Context
import android.content.UriPermission
import android.net.Uri
import storage.StorageUtils

/**
 * The folder a picked tree URI names and the app's persisted grant for it: rootPath is the
 * tree's path (null when it cannot be worked out) and permission the grant on that URI (null
 * when none is persisted).
 */
class SafPermissionHelper(context: Context, treeUri: Uri) {
    @JvmField
    val rootPath: String? = StorageUtils.getPathFromTreeUri(context, treeUri)

    @JvmField
    val permission: UriPermission? =
        context.contentResolver.persistedUriPermissions.firstOrNull { it.uri == treeUri }
}
