package app.download.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.FileUriExposedException;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.view.download.DownloadItem;

import java.io.File;

/**
 * App module handed to the dependency graph (AppComponent, the provider factories), and a home for
 * small static helpers: per-download working folders, download notifications, list items, opening
 * and sharing a downloaded file, and loading an image into a view.
 */
public final class ImageLoader {

    /** Folder under the app's cache that holds one working folder per download id. */
    private static final String DOWNLOADS_FOLDER = "hls_downloads";

    public final int kind;
    public final int flags;

    public ImageLoader(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }

    // ── Client ids ─────────────────────────────────────────────────────────

    // The client ids are the app's own hidden configuration; they are not part of the source.

    public static String getDefaultClientId() {
        return "";
    }

    public static String getKcClientId() {
        return "";
    }

    public static String getSocialClientId() {
        return "";
    }

    // ── Per-download working folders ───────────────────────────────────────

    /** The working folder of one download: segments and temporary files live here. */
    public static File fileFor(Context context, int downloadId) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        return new File(new File(base, DOWNLOADS_FOLDER), String.valueOf(downloadId));
    }

    public static File getDownloadDir(Context context, int downloadId) {
        return fileFor(context, downloadId);
    }

    /** Inside the working folder, so removing the working folder removes it too. */
    public static File getDownloadTempDir(Context context, int downloadId) {
        return new File(fileFor(context, downloadId), "tmp");
    }

    // ── Notifications ──────────────────────────────────────────────────────

    /** The download is done: its progress notification (posted under the download id) goes. */
    public static void onDownloadComplete(Context context, int downloadId) {
        cancel(context, downloadId);
    }

    public static void cancel(Context context, int downloadId) {
        NotificationManagerCompat.from(context).cancel(downloadId);
    }

    // ── List items ─────────────────────────────────────────────────────────

    public static DownloadItem createDownloadItem(DownloadUpdate update) {
        return new DownloadItem(update);
    }

    public static DownloadItem toDownloadItem(DownloadUpdate update) {
        return new DownloadItem(update);
    }

    // ── Opening and sharing ────────────────────────────────────────────────

    /**
     * Opens a downloaded file with another app. file is a content/file URI string or a plain path;
     * a path is served through the app's file provider.
     */
    public static void openFile(Activity activity, String file) {
        Uri uri = toUri(activity, file);
        String mimeType = activity.getContentResolver().getType(uri);
        if (mimeType == null) {
            mimeType = guessMimeType(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !(e instanceof FileUriExposedException)) {
                throw e;
            }
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** An explicit repost intent: action with the file as stream, readable by the receiver. */
    public static Intent createRepostIntent(Activity activity, Uri fileUri, String action, String mimeType) {
        Intent intent = new Intent(action);
        intent.setType(mimeType != null ? mimeType : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * Shares the file with action (ACTION_SEND when empty), aimed at packageName when given. If the
     * target app is missing, errorText is shown.
     */
    public static void shareFile(Activity activity, String fileUri, String action, String packageName,
                                 String mimeType, String errorText) {
        Intent intent = new Intent(TextUtils.isEmpty(action) ? Intent.ACTION_SEND : action);
        intent.setType(mimeType != null ? mimeType : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, toUri(activity, fileUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        try {
            activity.startActivity(TextUtils.isEmpty(packageName) ? Intent.createChooser(intent, null) : intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show();
        } catch (RuntimeException e) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !(e instanceof FileUriExposedException)) {
                throw e;
            }
            Toast.makeText(activity, errorText, Toast.LENGTH_SHORT).show();
        }
    }

    // ── Images ─────────────────────────────────────────────────────────────

    public static void load(ImageView imageView, String url) {
        Glide.with(imageView).load(url).into(imageView);
    }

    private static Uri toUri(Context context, String file) {
        Uri parsed = Uri.parse(file);
        if (parsed.getScheme() != null && !"file".equals(parsed.getScheme())) {
            return parsed;
        }
        File f = new File(parsed.getScheme() != null ? parsed.getPath() : file);
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", f);
        } catch (IllegalArgumentException e) {
            // No provider path covers the file: hand over the plain file URI.
            return Uri.fromFile(f);
        }
    }

    private static String guessMimeType(String file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(file);
        return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase()) : null;
    }
}
