package util;

import android.os.Build;
import android.os.Environment;

/** Storage model checks. */
public final class StorageHelper {

    private StorageHelper() {
    }

    /**
     * True when the app still sees shared storage the legacy way: before Android 10, or on a
     * device that keeps the app in legacy external storage mode.
     */
    public static boolean isLegacyStorage() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return true;
        }
        return Environment.isExternalStorageLegacy();
    }
}
