package com.code.app.safhelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.code.app.safhelper.utils.ContentUriOutputStream;
import com.code.app.safhelper.utils.SafHelper;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Contract for checking that files exist, deleting, moving and renaming them, creating folders,
 * reading a file's length and a volume's free space, and opening them. It also covers folder
 * picking and activity-result handling.
 */
public interface SafManager {
    void close();

    boolean moveFile(Context context, String sourcePath, String targetPath);

    boolean renameFile(Context context, File sourceFile, File targetFile);

    boolean deleteFile(Context context, File file);

    boolean createFolder(Context context, File folder);

    boolean createFolderPath(Context context, String folder);

    boolean deletePath(Context context, String filePath);

    boolean canWrite(Context context, String filePath);

    SafHelper getFileInfo(Context context, String path);

    long getFreeSpace(String filePath);

    long getFileLength(String filePath);

    Uri getUriForPath(Context context, String filePath, boolean writable);

    boolean fileExists(String filePath);

    boolean onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data);

    /**
     * requestCode is boxed, so callers may pass null.
     */
    void pickFolder(FragmentActivity activity, String rootPath, Integer requestCode, boolean writable, Function1<? super String, kotlin.Unit> callback);

    /**
     * fileSize is boxed and may be null.
     */
    ContentUriOutputStream openOutputStream2(Context context, String filePath, Long fileSize);

    Uri toDocumentUri(Context context, String filePath);
}
