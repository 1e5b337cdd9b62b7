/*
 * Forwards each storage operation to a SafFileHandler held in impl, which stays null until
 * initWith or initWithPermissionRequest calls reinit; until then requireImpl throws
 * IllegalStateException for every forwarding call. Most methods check their arguments and delegate
 * unchanged, while createFolder and deleteFile turn a File into its absolute path and route
 * through createFolderPath and deletePath. Several methods cast the handler back to SafFileHandler
 * to reach its own operations. getFileInfo, isValidFolder, saveFolder and setSelectedFolder never
 * touch the handler, and selectedFolder holds a folder choice as plain state.
 */
package com.code.app.safhelper;

import app.download.helpers.ReportFormatter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.code.app.safhelper.utils.ContentUriOutputStream;
import com.code.app.safhelper.utils.SafHelper;
import com.code.app.view.download.WritePermissionResultAction;

import java.io.File;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.Intrinsics;

public final class SafManagerDelegate implements SafManager {
    /**
     * Kept so reinit can build each new handler from its application context.
     */
    public final Context context;
    /**
     * Null until reinit runs; within this class it is only ever replaced by a later reinit, never
     * cleared.
     */
    public SafFileHandler impl;

    /**
     * Returns the current handler or fails fast, so callers never reach a null impl.
     */
    public final SafManager requireImpl() {
        SafFileHandler safFileHandler = this.impl;
        if (safFileHandler != null) {
            return safFileHandler;
        }
        throw new IllegalStateException("You need to initialize SAM first. Call 'initWith' or 'initWithPermissionRequest' to init.");
    }

    public final void reinit() {
        Iterator it = StorageHelperHolder.items.iterator();
        if (it.hasNext()) {
            Object next = it.next();
            ReportFormatter.checkItem(next);
            throw null;
        }
        // The handler gets the application context rather than the caller's, so it does not hold
        // on to an activity.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        SafFileHandler safFileHandler = new SafFileHandler(applicationContext);
        // The previous handler is closed before being replaced unless it equals the new one; on
        // the first call impl is null, areEqual is false and there is nothing to close.
        if (!Intrinsics.areEqual(safFileHandler, this.impl)) {
            SafFileHandler safFileHandler2 = this.impl;
            if (safFileHandler2 != null) {
                safFileHandler2.close();
            }
        }
        this.impl = safFileHandler;
    }

    public SafManagerDelegate(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final ContentUriOutputStream openOutputStream2(Context context, String filePath, Long fileSize) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireImpl().openOutputStream2(context, filePath, fileSize);
    }

    @Override
    public final boolean canWrite(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireImpl().canWrite(context, filePath);
    }

    @Override
    public final boolean renameFile(Context context, File source, File target) {
        Intrinsics.checkNotNullParameter(source, "sourceFile");
        Intrinsics.checkNotNullParameter(target, "targetFile");
        // Cast back to SafFileHandler to call its renameFile; context is passed on without a null
        // check, unlike most sibling methods.
        return ((SafFileHandler) requireImpl()).renameFile(context, source, target);
    }

    @Override
    public final Uri getUriForPath(Context context, String filePath, boolean writable) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireImpl().getUriForPath(context, filePath, writable);
    }

    @Override
    public final boolean moveFile(Context context, String sourcePath, String targetPath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sourcePath, "sourcePath");
        Intrinsics.checkNotNullParameter(targetPath, "targetPath");
        return requireImpl().moveFile(context, sourcePath, targetPath);
    }

    @Override
    public final Uri toDocumentUri(Context context, String filePath) {
        return ((SafFileHandler) requireImpl()).toDocumentUri(context, filePath);
    }

    @Override
    public final boolean createFolderPath(Context context, String folderPath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(folderPath, "folder");
        return requireImpl().createFolderPath(context, folderPath);
    }

    @Override
    public final long getFreeSpace(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireImpl().getFreeSpace(filePath);
    }

    @Override
    public final boolean onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return requireImpl().onActivityResult(activity, requestCode, resultCode, data);
    }

    @Override
    public final boolean createFolder(Context context, File folder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(folder, "folder");
        // A folder File is reduced to its absolute path, e.g. a relative "Movies" is resolved
        // against the working directory, so File and String callers share one code path.
        String absolutePath = folder.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        return createFolderPath(context, absolutePath);
    }

    @Override
    public final SafHelper getFileInfo(Context context, String path) {
        // Does not go through requireImpl, so it answers even before initWith has run.
        return com.bumptech.glide.e_2.q(context, path);
    }

    public final void initWithPermissionRequest(FragmentActivity fragment, String storagePath, Integer requestCode1, Function0 onReady, WritePermissionResultAction onResult) {
        Intrinsics.checkNotNullParameter(storagePath, "storagePath");
        // reinit must come first: the requestAccessWithCallbacks call below goes through
        // requireImpl, which would throw while impl is null.
        reinit();
        ((SafFileHandler) requireImpl()).requestAccessWithCallbacks(fragment, storagePath, requestCode1, onReady, onResult);
    }

    public final boolean requestFolderAccess(FragmentActivity fragment, File file) {
        // Returns the handler's isDocumentAccessible answer for file, using fragment as the
        // activity.
        return ((SafFileHandler) requireImpl()).isDocumentAccessible(fragment, file);
    }

    @Override
    public final boolean fileExists(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireImpl().fileExists(filePath);
    }

    @Override
    public final boolean deleteFile(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        // Delegates via deletePath, so the same argument checks and handler apply as for a String
        // path; file itself is dereferenced without a null check.
        return deletePath(context, absolutePath);
    }

    @Override
    public final void close() {
        // Throws IllegalStateException when called before initialization.
        requireImpl().close();
    }

    @Override
    public final boolean deletePath(Context context, String filePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireImpl().deletePath(context, filePath);
    }

    @Override
    public final void pickFolder(FragmentActivity activity, String rootPath, Integer requestCode, boolean writable, Function1 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ((SafFileHandler) requireImpl()).pickFolder(activity, rootPath, requestCode, writable, callback);
    }

    @Override
    public final long getFileLength(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        return requireImpl().getFileLength(filePath);
    }

    public final void initWith(Context context, String storagePath) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(storagePath, "storagePath");
        // Initialization consists of reinit alone; after it every forwarding method can reach the
        // handler.
        reinit();
    }

    /** The folder the user chose for the next downloads; empty when none is pending. */
    public String selectedFolder = "";

    public final void setSelectedFolder(Context context, String folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        // Overwrites any earlier choice; context is not used, and passing an empty string returns
        // the field to its no-pending state.
        this.selectedFolder = folder;
    }

    /** Whether folder exists as a directory. */
    public final boolean isValidFolder(String folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        // Missing paths and regular files both give false.
        return new File(folder).isDirectory();
    }

    /** Creates folder (and missing parents), so downloads can be written into it. */
    public final boolean saveFolder(Context context, String folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        // mkdirs returns false when the folder already exists, so false does not always mean
        // failure; it also creates missing parents, e.g. a/b/c with only a present creates b and
        // c.
        return new File(folder).mkdirs();
    }

    /** Whether the app may write into folder, through plain file access or a SAF grant. */
    public final boolean hasWritePermission(Context context, String folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        // Answers through createFolderPath on the handler, so it needs prior initialization and
        // returns whatever that call reports.
        return createFolderPath(context, folder);
    }
}
