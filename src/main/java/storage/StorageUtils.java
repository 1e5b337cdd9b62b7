package storage;

import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;

/**
 * Storage helpers shared by the downloader and the SAF helper: persisted tree permissions, the
 * roots of the external volumes, document URI to path conversion and path splitting.
 * Several names stand for one function (granted/persisted permissions, external/volume paths).
 */
public final class StorageUtils {

    private static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";

    private StorageUtils() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Runs a Room query without cancellation signal and without copying the cursor. */
    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return DBUtil.query(database, query, false, null);
    }

    // ── Persisted permissions ──────────────────────────────────────────────

    public static List<UriPermission> getGrantedPermissions(Context context) {
        return context.getContentResolver().getPersistedUriPermissions();
    }

    public static List<UriPermission> grantedPermissions(Context context) {
        return getGrantedPermissions(context);
    }

    public static List<UriPermission> getPersistedPermissions(Context context) {
        return getGrantedPermissions(context);
    }

    /** Keeps read and write access to uri across restarts. */
    public static void takeUriPermission(Context context, Uri uri) {
        context.getContentResolver().takePersistableUriPermission(uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    // ── Volumes ────────────────────────────────────────────────────────────

    /**
     * Root paths of the mounted external volumes, the primary one first. Each root is the part of
     * an app-specific external files dir before "/Android/data/".
     */
    public static List<String> getExternalPaths(Context context) {
        List<String> paths = new ArrayList<>();
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir == null) {
                    continue;
                }
                String path = dir.getAbsolutePath();
                int index = path.indexOf("/Android/data/");
                String root = index > 0 ? path.substring(0, index) : path;
                if (!paths.contains(root)) {
                    paths.add(root);
                }
            }
        }
        if (paths.isEmpty()) {
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        return paths;
    }

    public static List<String> externalPaths(Context context) {
        return getExternalPaths(context);
    }

    public static List<String> getExternalStoragePaths(Context context) {
        return getExternalPaths(context);
    }

    public static List<String> getExternalVolumePaths(Context context) {
        return getExternalPaths(context);
    }

    /**
     * Volume root path to its document-provider volume id: "primary" for the primary volume, the
     * volume UUID for the others (the last path segment of the root when the UUID is not known).
     */
    public static Map<String, String> getVolumeIds(Context context) {
        Map<String, String> ids = new LinkedHashMap<>();
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        StorageManager storageManager = Build.VERSION.SDK_INT >= 24
                ? (StorageManager) context.getSystemService(Context.STORAGE_SERVICE) : null;
        for (String root : getExternalPaths(context)) {
            String id = null;
            if (root.equals(primary)) {
                id = "primary";
            } else {
                if (storageManager != null) {
                    StorageVolume volume = storageManager.getStorageVolume(new File(root));
                    if (volume != null) {
                        id = volume.isPrimary() ? "primary" : volume.getUuid();
                    }
                }
                if (id == null) {
                    id = new File(root).getName();
                }
            }
            ids.put(root, id);
        }
        return ids;
    }

    /** The root of the volume that holds path, or null when path is on none of them. */
    public static String findVolumePath(Context context, String path) {
        String found = null;
        for (String root : getExternalPaths(context)) {
            if (path.equals(root) || path.startsWith(root + File.separator)) {
                // The longest matching root wins, in case one volume is mounted inside another.
                if (found == null || root.length() > found.length()) {
                    found = root;
                }
            }
        }
        return found;
    }

    /** Splits path into (volumePath, path relative to it, starting with "/" or empty). */
    public static Pair<String, String> splitVolumePath(String volumePath, String path) {
        String relative = path.startsWith(volumePath) ? path.substring(volumePath.length()) : path;
        return new Pair<>(volumePath, relative);
    }

    /** Splits a path into (parent folder, file name); a path without "/" has an empty parent. */
    public static Pair<String, String> splitPath(String path) {
        int index = path.lastIndexOf('/');
        if (index < 0) {
            return new Pair<>("", path);
        }
        String parent = index == 0 ? "/" : path.substring(0, index);
        return new Pair<>(parent, path.substring(index + 1));
    }

    // ── URI to path ────────────────────────────────────────────────────────

    /**
     * The file-system path behind a file URI or an external-storage document or tree URI, or null
     * when it cannot be worked out.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!EXTERNAL_STORAGE_AUTHORITY.equals(uri.getAuthority())) {
            return null;
        }
        String documentId;
        try {
            documentId = DocumentsContract.isDocumentUri(context, uri)
                    ? DocumentsContract.getDocumentId(uri)
                    : DocumentsContract.getTreeDocumentId(uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
        return pathForDocumentId(context, documentId);
    }

    public static String getPathFromTreeUri(Context context, Uri treeUri) {
        if (treeUri == null) {
            return null;
        }
        String documentId;
        try {
            documentId = DocumentsContract.getTreeDocumentId(treeUri);
        } catch (IllegalArgumentException e) {
            return getPathFromUri(context, treeUri);
        }
        return pathForDocumentId(context, documentId);
    }

    public static String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    /** "primary:Download/a" or "1234-ABCD:Movies" to an absolute path on that volume. */
    private static String pathForDocumentId(Context context, String documentId) {
        if (documentId == null) {
            return null;
        }
        int colon = documentId.indexOf(':');
        String volumeId = colon >= 0 ? documentId.substring(0, colon) : documentId;
        String relative = colon >= 0 ? documentId.substring(colon + 1) : "";
        String root = null;
        for (Map.Entry<String, String> entry : getVolumeIds(context).entrySet()) {
            if (volumeId.equalsIgnoreCase(entry.getValue())) {
                root = entry.getKey();
                break;
            }
        }
        if (root == null) {
            if (!"primary".equalsIgnoreCase(volumeId)) {
                return null;
            }
            root = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return relative.isEmpty() ? root : root + File.separator + relative;
    }
}
