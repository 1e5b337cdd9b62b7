package storagepermission;

import android.content.Context;
import android.content.UriPermission;

import java.io.File;

import storage.StorageUtils;

/**
 * Finds the persisted tree grant that covers a path: of the granted trees whose folder is the path
 * itself or one of its parents, the deepest wins. rootPath is that folder and uriPermission its
 * grant; both stay null when no grant covers the path.
 */
public final class RootPermissionFinder {
    public final String rootPath;
    public final UriPermission uriPermission;

    public RootPermissionFinder(Context context, String absolutePath) {
        String foundPath = null;
        UriPermission foundPermission = null;
        for (UriPermission permission : StorageUtils.getPersistedPermissions(context)) {
            String treePath = StorageUtils.getPathFromTreeUri(context, permission.getUri());
            if (treePath == null || treePath.isEmpty()) {
                continue;
            }
            if (treePath.length() > 1 && treePath.endsWith(File.separator)) {
                treePath = treePath.substring(0, treePath.length() - 1);
            }
            boolean covers = absolutePath.equals(treePath)
                    || absolutePath.startsWith(treePath.endsWith(File.separator) ? treePath : treePath + File.separator);
            if (covers && (foundPath == null || treePath.length() > foundPath.length())) {
                foundPath = treePath;
                foundPermission = permission;
            }
        }
        this.rootPath = foundPath;
        this.uriPermission = foundPermission;
    }
}
