package apps;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Questions about other apps on the device.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Whether any of the packages is installed; with no list (null), none is. */
    public static boolean hasAnyInstalled(Context context, List<String> packageNames) {
        if (packageNames == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        for (String packageName : packageNames) {
            try {
                packageManager.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: try the next one
            }
        }
        return false;
    }
}
