package io.reactivex.rxjava3.internal.operators.observable;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import java.io.File;
import java.util.Locale;

/**
 * File-name and text helpers that R8 merged under one short name. An instance carries nothing:
 * it stands as the empty parameter object of a use case. The static members are y (file name
 * guessed from URL, content disposition and MIME type), t (extension of a name), j (name without
 * extension), o (file path of a storage-document URI), u (byte count as text) and x (the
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

    /**
     * "primary:Download/x" of the external-storage documents provider becomes the path under the
     * primary external storage; another volume id becomes /storage/&lt;id&gt;/...; anything that is
     * not such a URI comes back unchanged.
     */
    public static String o(String documentPath) {
        Uri uri = Uri.parse(documentPath);
        String documentId;
        try {
            if (DocumentsContract.isDocumentUri(null, uri)) {
                documentId = DocumentsContract.getDocumentId(uri);
            } else {
                documentId = DocumentsContract.getTreeDocumentId(uri);
            }
        } catch (RuntimeException e) {
            return documentPath;
        }
        if (documentId == null) {
            return documentPath;
        }
        int colon = documentId.indexOf(':');
        String volume = colon < 0 ? documentId : documentId.substring(0, colon);
        String relative = colon < 0 ? "" : documentId.substring(colon + 1);
        File base = "primary".equalsIgnoreCase(volume)
                ? Environment.getExternalStorageDirectory()
                : new File("/storage", volume);
        return relative.isEmpty() ? base.getPath() : new File(base, relative).getPath();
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
