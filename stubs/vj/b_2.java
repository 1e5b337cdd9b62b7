package vj;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for Fetch2 core's file helpers (Fetch2 is not served) under the short names the app
 * calls: {@code q} gives the downloader's temp folder, {@code D} tells a URI string from a path.
 */
public final class b_2 {

    private b_2() {
    }

    public static String q(Context context) {
        return context.getFilesDir().getAbsoluteFile() + "/_fetchData/temp";
    }

    public static boolean D(String path) {
        return path.startsWith("content://") || path.startsWith("file://");
    }
}
