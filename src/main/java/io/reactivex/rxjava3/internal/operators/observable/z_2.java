package io.reactivex.rxjava3.internal.operators.observable;

import android.content.Context;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import java.io.File;
import java.util.Locale;

/**
 * File-name and text helpers that R8 merged under one short name. An instance carries nothing:
 * it stands as the empty parameter object of a use case. The static members are y (file name
 * guessed from URL, content disposition and MIME type), t (extension of a name), j (name without
 * extension), o (first free variant of a taken file path), u (byte count as text) and x (the
 * system's default web user agent).
 */
public final class z_2 {
    public z_2() {
    }

    public static String y(String url, String contentDisposition, String mimeType) {
        return URLUtil.guessFileName(url, contentDisposition, mimeType);
    }

    public static String t(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    public static String j(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /** The first free variant of a taken file path: "a.mp4" becomes "a(1).mp4", then "a(2).mp4". */
    public static String o(String path) {
        File file = new File(path);
        String extension = t(file.getName());
        for (int i = 1; ; i++) {
            File candidate = new File(file.getParentFile(),
                    j(file.getName()) + "(" + i + ")" + (extension.isEmpty() ? "" : "." + extension));
            if (!candidate.exists()) {
                return candidate.getPath();
            }
        }
    }

    public static String u(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB", "TB", "PB", "EB"};
        double value = bytes;
        int unit = -1;
        while (value >= 1024d && unit < units.length - 1) {
            value /= 1024d;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    public static String x(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
