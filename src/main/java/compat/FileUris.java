package compat;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Content uri of a file that other apps may read: the app's FileProvider, whose authority is the
 * package name followed by ".provider".
 */
public final class FileUris {
    private FileUris() {
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
