/*
 * Bundles three unrelated roles behind one class, each picked by the constructor that runs, and
 * the five shared fields change type with that role. The (int, Context, String) constructor builds
 * a Storage Access Framework helper: loadPermission finds a tree permission and its root path,
 * toRelativePath turns absolute paths below that root into relative ones, and resolveDocumentFile,
 * getDocumentFile, createDirectory, createDirectories and getOrCreateUri walk or create documents
 * under that tree, while requestDirectoryAccess opens the tree picker. The (zzajw, int)
 * constructor makes a section reader whose a(...) parses a program table into per-PID readers
 * registered on the zzajw. The (String, String) constructor links a GLES20 program and records its
 * active attributes and uniforms, and methods of one role cast the fields to that role's types, so
 * using them on another role's instance fails with ClassCastException.
 */
package com.code.app.safhelper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.webkit.MimeTypeMap;

import com.bumptech.glide.c_2;
import com.bumptech.glide.d_2;
import com.code.data.datastore.MultiLogger;
import com.google.android.gms.internal.ads.zzabe;
import com.google.android.gms.internal.ads.zzach;
import com.google.android.gms.internal.ads.zzaci;
import com.google.android.gms.internal.ads.zzacj;
import com.google.android.gms.internal.ads.zzajn;
import com.google.android.gms.internal.ads.zzajw;
import com.google.android.gms.internal.ads.zzajx;
import com.google.android.gms.internal.ads.zzajy;
import com.google.android.gms.internal.ads.zzaka;
import com.google.android.gms.internal.ads.zzakb;
import com.google.android.gms.internal.ads.zzfa;
import com.google.android.gms.internal.ads.zzfb;
import com.google.android.gms.internal.ads.zzfi;
import com.google.android.gms.internal.ads.zzfqu;

import storage.StorageUtils;

import documentfile.DocumentFile;

import shader.ShaderAttribute;

import documentprovider.DocumentFileImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import clipboard.ClipboardUtils;

import kotlin.text.q_2;

import storagepermission.RootPermissionFinder;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.util.GlUtil.GlException;

/**
 * Implements zzajn through a and b; only the (zzajw, int) constructor sets up the state that a
 * relies on.
 */
public final class SafHelper implements zzajn {
    // The fields are shared by all constructors: the SAF helper keeps its context, path, root path
    // and permission here; the section reader its bit buffer, reader array, pid map and owner;
    // the shader program its attributes, uniforms and their lookup maps.
    public final Object context;
    public final Object path;
    /**
     * Request code in the SAF role, the key removed from the owner's e at the end of a(...) in the
     * section-reader role, and the GL program id in the shader role; being final, each constructor
     * assigns it exactly once.
     */
    public final int handle;
    /**
     * Non-final because loadPermission replaces it after construction; holds the root path String,
     * a SparseIntArray of PIDs, the attribute map or the setup bytes, depending on the
     * constructor.
     */
    public Object rootPath;
    /**
     * Holds the UriPermission, the owning zzajw, the uniform map or the zzaci[] modes, depending
     * on the constructor.
     */
    public Object permission;

    /**
     * Stores the five arguments as given: id header as context, comment header as path, setup data
     * as rootPath, modes as permission and mode bits as handle, with no validation.
     */
    public SafHelper(zzacj idHeader, zzach commentHeader, byte[] setupData, zzaci[] modes, int modeBits) {
        this.context = idHeader;
        this.path = commentHeader;
        this.rootPath = setupData;
        this.permission = modes;
        this.handle = modeBits;
    }

    /**
     * Ends with loadPermission, so rootPath and permission are filled before any other SAF method
     * runs; the path methods below treat a null rootPath or permission as no access.
     */
    public SafHelper(int requestCode, Context context, String path) {
        this.handle = requestCode;
        this.context = context;
        this.path = path;
        loadPermission();
    }

    /**
     * Makes filePath absolute and cuts off the permitted root prefix, e.g. root
     * /storage/emulated/0 and path /storage/emulated/0/Download/a.txt give /Download/a.txt with
     * its leading separator.
     */
    public final String toRelativePath(String filePath) throws IOException {
        Intrinsics.checkNotNullParameter(filePath, "path");
        String path = new java.io.File(filePath).getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "getAbsolutePath(...)");
        String perm = (String) this.rootPath;
        // A null root means no permission was found, so every path is rejected with IOException.
        if (perm == null || !ClipboardUtils.startsWith(path, perm)) {
            throw new IOException("Path is outside the permitted path. Path " + path + " should starts with " + this.rootPath);
        } else {
            perm = (String) this.rootPath;
            Intrinsics.checkNotNull(perm);
            String relativePath = "";
            // Only a path longer than the root leaves a remainder; a path equal to the root yields
            // the empty string, which getDocumentFile treats as the tree root.
            if (path.length() > perm.length()) {
                relativePath = path.substring(perm.length());
                Intrinsics.checkNotNullExpressionValue(relativePath, "this as java.lang.String).substring(startIndex)");
            }

            return relativePath;
        }
    }

    /**
     * Will throw [IOException] if filePath is invalid
     */
    public final Uri getOrCreateUri(String filePath, boolean inMediaStore) {
        // Resolves the parent folder inside the permitted tree, returns the URI of an existing
        // regular file with the same name, and otherwise creates a new document; any Throwable,
        // including checked IOException, leaves through sneakyThrow although the method declares
        // none.
        try {
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            String relativePath = toRelativePath(filePath);
            // The second part of the pair is the file name; an empty one ends in
            // IllegalArgumentException further down.
            Pair pathAndFileName = StorageUtils.splitPath(relativePath);
            String parentFolderRelativePath = (String) pathAndFileName.component1();
            String fileName = (String) pathAndFileName.component2();

            DocumentFile findSafParentFolderOrNull = null;
            Throwable e = null;
            // A lookup failure is kept in e so it can become the cause of the IOException raised
            // when no parent is found.
            try {
                findSafParentFolderOrNull = resolveDocumentFile(parentFolderRelativePath);
            } catch (Throwable th) {
                e = th;
            }
            if (findSafParentFolderOrNull == null || !findSafParentFolderOrNull.exists()) {
                // Only with inMediaStore set are missing directories created from the absolute
                // parent of filePath and the lookup repeated; without it, a missing parent leads
                // straight to the IOException.
                if (inMediaStore) {
                    String parentFile = new File(filePath).getParent();
                    if (parentFile != null) {
                        createDirectories(parentFile);
                    }
                    // Cleared before the retry so a failed second lookup cannot leave the earlier,
                    // non-existent folder in use.
                    findSafParentFolderOrNull = null;
                    try {
                        findSafParentFolderOrNull = resolveDocumentFile(parentFolderRelativePath);
                    } catch (Throwable th) {
                        e = th;
                    }
                }
            }
            DocumentFile findSafParentFolderOrNull2 = findSafParentFolderOrNull;
            if (findSafParentFolderOrNull2 == null) {
                throw new IOException("Parent folder not created or found: " + parentFolderRelativePath + ", perm: " + this.rootPath, e);
            } else if (!(fileName.length() == 0)) {
                // An existing entry with that name is reused only if its MIME type is non-empty
                // and not the directory type; a directory or a typeless entry raises IOException
                // instead of being replaced.
                DocumentFile findSafFileOrNull = findSafParentFolderOrNull2.findFile(fileName);
                String mimeType = null;
                Uri fileUri2 = null;
                if (findSafFileOrNull != null) {
                    if (findSafFileOrNull.exists()) {
                        // The cast assumes every DocumentFile reached here is a DocumentFileImpl;
                        // any other subclass fails with ClassCastException.
                        DocumentFileImpl fileImpl = (DocumentFileImpl) findSafFileOrNull;
                        int kind = fileImpl.kind;
                        Context fileContext = fileImpl.context;
                        boolean isFile;
                        switch (kind) {
                            case 0: {
                                String type = d_2.F(fileContext, fileImpl.uri, "mime_type");
                                isFile = !"vnd.android.document/directory".equals(type) && !TextUtils.isEmpty(type);
                                break;
                            }
                            default: {
                                String type = d_2.F(fileContext, fileImpl.uri, "mime_type");
                                isFile = !"vnd.android.document/directory".equals(type) && !TextUtils.isEmpty(type);
                                break;
                            }
                        }
                        if (!isFile) {
                            throw new IOException(fileName + " already exists and not a file (cannot overwrite it)");
                        }

                        fileUri2 = findSafFileOrNull.getUri();
                        Context typeContext = fileImpl.context;
                        switch (kind) {
                            case 0:
                                mimeType = d_2.F(typeContext, fileImpl.uri, "mime_type");
                                if ("vnd.android.document/directory".equals(mimeType)) {
                                    mimeType = null;
                                }
                                break;
                            default:
                                mimeType = d_2.F(typeContext, fileImpl.uri, "mime_type");
                                if ("vnd.android.document/directory".equals(mimeType)) {
                                    mimeType = null;
                                }
                                break;
                        }
                    }
                }
                // An existing regular file wins over creation, so repeated calls with the same
                // path return the same document.
                if (fileUri2 != null) {
                    return fileUri2;
                }
                Uri uri = null;
                String mimeType2 = "";
                // With no provider type, the MIME type comes from MimeTypeMap for the part of
                // fileName that q_2.o0 gives; an unknown extension leaves mimeType2 empty, and
                // that empty type is what createDocument receives.
                if (mimeType == null || mimeType.length() == 0) {
                    MimeTypeMap singleton = MimeTypeMap.getSingleton();

                    mimeType = singleton.getMimeTypeFromExtension(q_2.o0(fileName, ".", ""));
                }
                if (mimeType != null) {
                    mimeType2 = mimeType;
                }
                String fileMimeType = mimeType2;
                DocumentFileImpl parentImpl = (DocumentFileImpl) findSafParentFolderOrNull2;
                switch (parentImpl.kind) {
                    case 0:
                        // a single document cannot hold children
                        throw new UnsupportedOperationException();
                    // createDocument failures are swallowed here so the findFile fallback can
                    // still pick up an entry that exists despite the failed call.
                    default: {
                        Uri findExistsUri = parentImpl.uri;
                        Context parentContext = parentImpl.context;
                        Uri uri2 = null;
                        try {
                            uri2 = DocumentsContract.createDocument(parentContext.getContentResolver(), findExistsUri, fileMimeType, fileName);
                        } catch (Exception unused) {
                        }
                        // Kind 1 marks the new document as tree-backed like its parent, unlike the
                        // kind 0 wrapper, which throws when asked to create children.
                        DocumentFile createdFile = uri2 != null ? new DocumentFileImpl(parentContext, uri2, 1) : null;
                        if (createdFile == null) {
                            createdFile = findSafParentFolderOrNull2.findFile(fileName);
                        }
                        uri = createdFile != null ? createdFile.getUri() : null;
                        break;
                    }
                }

                if (uri != null) {
                    return uri;
                }

                // Last attempt, made through this helper's own context; any failure becomes an
                // IOException listing the name, MIME type, parent URI, whether the parent exists
                // and both paths, with the original error as cause.
                try {
                    android.content.ContentResolver r_contentResolver = ((Context) this.context).getContentResolver();
                    Uri r_parentUri = findSafParentFolderOrNull2.getUri();
                    if (mimeType != null) {
                        mimeType2 = mimeType;
                    }
                    return DocumentsContract.createDocument(r_contentResolver, r_parentUri, mimeType2, fileName);
                } catch (Throwable e2) {
                    Uri parentUri = findSafParentFolderOrNull2.getUri();
                    boolean exists = findSafParentFolderOrNull2.exists();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Failed to create document ");
                    sb.append(fileName);
                    sb.append(" (mime: ");
                    sb.append(mimeType);
                    sb.append(", in parent: ");
                    sb.append(parentUri);
                    sb.append(", exists ");
                    sb.append(exists);
                    sb.append(", path: ");
                    sb.append(parentFolderRelativePath);
                    sb.append(", relative: ");
                    sb.append(relativePath);
                    sb.append(')');
                    Throwable th2 = e2;
                    throw new IOException(sb.toString(), th2);
                }
            } else {
                // An empty file name is an argument error rather than an IOException, so callers
                // catching only IOException will not see it.
                throw new IllegalArgumentException("File name must not be empty ".concat(filePath));
            }
        } catch (Throwable thrown) {
            // Rethrows the caught Throwable unchanged, so callers receive the original
            // IOException, IllegalArgumentException or UnsupportedOperationException, not a
            // wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Looks up the attribute in the program held in handle and enables its vertex array before
     * returning the location; the declared GlException can only come from c_2.h, since the GLES20
     * calls declare no checked exceptions.
     */
    public final int getAttribLocation(String attributeName) throws GlException {
        int res = GLES20.glGetAttribLocation(this.handle, attributeName);
        GLES20.glEnableVertexAttribArray(res);
        c_2.h();
        return res;
    }

    /**
     * Meaningful only on a SAF-role instance after loadPermission; null when no permission root
     * was found.
     */
    public final String getRootPath() {
        return (String) this.rootPath;
    }

    /**
     * Maps either a content URI string or a file path under the permitted root to a DocumentFile,
     * returning null when it cannot; mapping failures are logged through MultiLogger rather than
     * thrown.
     */
    public final DocumentFile getDocumentFile(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        DocumentFile ret = null;
        // Tree URIs are opened as trees. Any other content URI is wrapped as a single document
        // (kind 0), which cannot create children.
        if (q_2.k0(filePath, "content", false)) {
            Context context = (Context) this.context;
            Uri parse = Uri.parse(filePath);
            Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
            if (parse.getPathSegments().size() >= 2 && "tree".equals(parse.getPathSegments().get(0))) {
                Uri parse2 = Uri.parse(filePath);
                Intrinsics.checkNotNullExpressionValue(parse2, "parse(this)");
                ret = DocumentFile.fromTreeUri(context, parse2);
            } else {
                try {
                    Uri parse3 = Uri.parse(filePath);
                    Intrinsics.checkNotNullExpressionValue(parse3, "parse(this)");
                    ret = new DocumentFileImpl(context, parse3, 0);
                } catch (Throwable th) {
                    // A URI that cannot be wrapped is logged and leaves ret null.
                    MultiLogger.logError();
                }
            }
        } else {
            String relativePath = "";
            try {
                // A path outside the permitted root returns null here instead of letting the
                // IOException from toRelativePath escape.
                relativePath = toRelativePath(filePath);
            } catch (Throwable th2) {
                MultiLogger.logError();
                return null;
            }
            // An empty relative path means filePath is the root itself, so the tree root from the
            // stored permission is returned without walking any segments.
            if (relativePath.length() == 0) {
                UriPermission findRootPermissionOrNull = (UriPermission) this.permission;

                if (findRootPermissionOrNull != null) {
                    Uri rootUri = findRootPermissionOrNull.getUri();
                    if (rootUri != null) {
                        ret = DocumentFile.fromTreeUri((Context) this.context, rootUri);
                    }
                }
            } else {
                // Otherwise the parent folder is resolved segment by segment and the name looked
                // up inside it; an empty name returns the folder itself.
                Pair pathAndFileName = StorageUtils.splitPath(relativePath);
                String parentFolderRelativePath = (String) pathAndFileName.component1();
                String fileName = (String) pathAndFileName.component2();

                // Any lookup failure leaves this null, so the method returns null rather than
                // throwing.
                DocumentFile findSafParentFolderOrNull = null;
                try {
                    findSafParentFolderOrNull = resolveDocumentFile(parentFolderRelativePath);
                } catch (Throwable th3) {
                }
                if (!(fileName.length() == 0)) {
                    ret = findSafParentFolderOrNull != null ? findSafParentFolderOrNull.findFile(fileName) : null;
                } else {
                    ret = findSafParentFolderOrNull;
                }
            }
        }
        return ret;
    }

    /**
     * Starts at the stored tree root and does one findFile per non-empty piece of relativePath;
     * with no permission or URI it returns null, and when no piece remains it returns the root
     * itself.
     */
    public final DocumentFile resolveDocumentFile(String relativePath) {
        UriPermission findRootPermissionOrNull = (UriPermission) this.permission;

        if (findRootPermissionOrNull != null) {
            Uri rootUri = findRootPermissionOrNull.getUri();
            if (rootUri != null) {
                // The root is rebuilt on every call, so each lookup goes back to the provider from
                // the top; nothing is cached between calls.
                DocumentFile parentFolder = DocumentFile.fromTreeUri((Context) this.context, rootUri);
                ArrayList<String> pathParts = new ArrayList<>();
                for (Object part : (Iterable) q_2.i0(relativePath, new String[]{File.separator}, false, 6)) {
                    // Empty pieces are skipped so they never reach findFile.
                    if (!TextUtils.isEmpty((String) part)) {
                        pathParts.add((String) part);
                    }
                }
                for (String pathPart : pathParts) {
                    // Each findFile result becomes the next folder; a null at any depth is logged
                    // and ends the walk with null instead of an exception.
                    parentFolder = parentFolder.findFile(pathPart);
                    if (parentFolder != null) {
                        continue;
                    }
                    new FileNotFoundException("Part " + pathPart + " doesn't exists # relativePath=" + relativePath + " uri=" + rootUri);
                    MultiLogger.logError();
                    return null;
                }
                return parentFolder;
            }
        }
        return null;
    }

    /**
     * Resolves the absolute form of path (a relative path is taken against the process working
     * directory) and lets RootPermissionFinder pick the matching root path and UriPermission; both
     * fields are overwritten on every call, so calling it again after access is granted refreshes
     * the helper.
     */
    public final void loadPermission() {
        Context context = (Context) this.context;
        String path = (String) this.path;
        Intrinsics.checkNotNullParameter(path, "path");
        String absolutePath = new File(path).getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        RootPermissionFinder findRootPermissionAndPath = new RootPermissionFinder(context, absolutePath);
        this.rootPath = findRootPermissionAndPath.rootPath;
        this.permission = findRootPermissionAndPath.uriPermission;
    }

    /**
     * Creates a single level: the parent must already resolve and the last part becomes the
     * folder. Returns true when the folder is created, already exists as a directory, or the name
     * is empty; false when the parent is missing or the name belongs to a file; a kind 0 parent
     * throws UnsupportedOperationException.
     */
    public final boolean createDirectory(String relativePath) {
        Pair pathAndFileName = StorageUtils.splitPath(relativePath);
        String parentFolderRelativePath = (String) pathAndFileName.component1();
        String fileName = (String) pathAndFileName.component2();

        DocumentFile findSafParentFolderOrNull2 = null;
        try {
            findSafParentFolderOrNull2 = resolveDocumentFile(parentFolderRelativePath);
        } catch (Throwable unused) {
        }
        boolean ret = false;
        if (findSafParentFolderOrNull2 != null) {
            // An empty name means the path named the parent, which was just found, so there is
            // nothing to create.
            if (fileName.length() == 0) {
                return true;
            }
            DocumentFile destination = findSafParentFolderOrNull2.findFile(fileName);
            if (destination == null || !destination.exists()) {
                DocumentFileImpl parentImpl = (DocumentFileImpl) findSafParentFolderOrNull2;
                switch (parentImpl.kind) {
                    case 0:
                        // a single document cannot hold children
                        throw new UnsupportedOperationException();
                    default: {
                        Uri parentUri = parentImpl.uri;
                        Context parentContext = parentImpl.context;
                        Uri createdUri = null;
                        try {
                            // A failed create is not fatal: the findFile check below still accepts
                            // an existing directory with that name.
                            createdUri = DocumentsContract.createDocument(parentContext.getContentResolver(), parentUri,
                                    "vnd.android.document/directory", fileName);
                        } catch (Exception unused) {
                        }
                        DocumentFile created = null;
                        if (createdUri != null) {
                            created = new DocumentFileImpl(parentContext, createdUri, 1);
                        }
                        if (created == null) {
                            DocumentFile existing = findSafParentFolderOrNull2.findFile(fileName);
                            if (existing != null && existing.exists() && existing.isDirectory()) {
                                created = existing;
                            }
                        }
                        if (created != null) {
                            ret = true;
                        }
                        break;
                    }
                }
            } else {
                // A file holding the name yields false rather than an attempt to create beside it.
                ret = destination.isDirectory();
            }
        }
        return ret;
    }

    /**
     * True only when a permission was found and it grants write access; a read-only grant returns
     * false.
     */
    public final boolean isWritable() {
        UriPermission p = (UriPermission) this.permission;
        return p != null && p.isWritePermission();
    }

    /**
     * Creates each level from the top down; for pieces a, b and c it calls createDirectory with a,
     * then a/b, then a/b/c and stops at the first false. A path outside the root, or any thrown
     * error, is logged and returns false.
     */
    public final boolean createDirectories(String path) {
        try {
            String relativePath = toRelativePath(path);

            String intermediatePath = "";
            ArrayList<String> parts = new ArrayList<>();
            for (Object part : (Iterable) q_2.i0(relativePath, new String[]{File.separator}, false, 6)) {
                if (!TextUtils.isEmpty((String) part)) {
                    parts.add((String) part);
                }
            }
            for (String part : parts) {
                // The separator goes only between pieces, so the first intermediate path has no
                // leading separator.
                if (intermediatePath.length() > 0) {
                    intermediatePath += File.separator;
                }
                intermediatePath += part;
                if (!createDirectory(intermediatePath)) {
                    return false;
                }
            }
            return true;
        } catch (Throwable th) {
            MultiLogger.logError();
            return false;
        }
    }

    /**
     * Opens the system tree picker with handle as the request code, so the activity receives the
     * result under that code. On API 26 and later it tries to preset the starting location from
     * path, or this helper's path when null, through the INITIAL_URI extra.
     */
    public final void requestDirectoryAccess(Activity activity, String path) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
        if (Build.VERSION.SDK_INT >= 26) {
            if (path == null) {
                path = (String) this.path;
            }
            Intrinsics.checkNotNullParameter(path, "path");
            DocumentFile findInitialUriOrNull = null;
            String findVolumeIdOrNull = StorageUtils.findVolumePath(activity, path);
            // When StorageUtils finds no volume for path, the picker opens without a starting
            // location.
            if (findVolumeIdOrNull != null) {
                String relativePath = StorageUtils.splitVolumePath(findVolumeIdOrNull, path).component2();
                String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                String volumeId = null;
                // Paths under the primary external storage directory use the volume id primary;
                // other volumes use the id mapped from their volume path, and a missing or empty
                // id skips the starting location.
                if (ClipboardUtils.startsWith(path, absolutePath)) {
                    volumeId = "primary";
                } else {
                    String findVolumeId = StorageUtils.getVolumeIds(activity).get(findVolumeIdOrNull);
                    if (findVolumeId != null && findVolumeId.length() != 0) {
                        volumeId = findVolumeId;
                    }
                }
                if (volumeId != null) {
                    // An existing regular file makes the picker start at its folder, so parent and
                    // name are handled separately; directories and paths that are not existing
                    // files go straight to the folder branch.
                    boolean digFirst = new java.io.File(path).isFile();
                    try {
                        String uriPart = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", volumeId + ':').toString();
                        Intrinsics.checkNotNullExpressionValue(uriPart, "toString(...)");
                        // When q_2.L matches the slash, the last character of the tree URI is
                        // dropped before the encoded path is appended.
                        if (q_2.L(uriPart, "/")) {
                            uriPart = uriPart.substring(0, uriPart.length() - 1);
                            Intrinsics.checkNotNullExpressionValue(uriPart, "this as java.lang.String…ing(startIndex, endIndex)");
                        }
                        String str7 = "";
                        if (digFirst) {
                            Pair pathAndFileName = StorageUtils.splitPath(relativePath);
                            String parentPath = (String) pathAndFileName.component1();
                            String fileName = (String) pathAndFileName.component2();
                            // When q_2.k0 matches the slash, a parent such as /Download becomes
                            // Download and a bare slash becomes empty before encoding.
                            if (q_2.k0(parentPath, "/", false)) {
                                if (parentPath.length() > 1) {
                                    str7 = parentPath.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(str7, "this as java.lang.String).substring(startIndex)");
                                }
                                parentPath = str7;
                            }
                            Uri findParentDocumentUri = Uri.parse(uriPart + Uri.encode(parentPath));
                            Intrinsics.checkNotNullExpressionValue(findParentDocumentUri, "parse(this)");
                            Uri parentDocumentUri = DocumentFile.fromTreeUri(activity, findParentDocumentUri).getUri();
                            if (parentDocumentUri != null) {
                                String uri2 = parentDocumentUri.toString();
                                if (uri2 != null) {
                                    // The file name is appended to the parent URI string with an
                                    // encoded leading slash, pointing the starting location at the
                                    // file inside that folder.
                                    findInitialUriOrNull = DocumentFile.fromTreeUri(activity, Uri.parse(uri2 + Uri.encode("/" + fileName)));
                                }
                            }
                        } else {
                            // Same leading-slash handling as the file branch, applied to the whole
                            // relative path.
                            if (q_2.k0(relativePath, "/", false)) {
                                if (relativePath.length() <= 1) {
                                    relativePath = "";
                                } else {
                                    relativePath = relativePath.substring(1);
                                    Intrinsics.checkNotNullExpressionValue(relativePath, "this as java.lang.String).substring(startIndex)");
                                }
                            }
                            Uri findParentDocumentUri = Uri.parse(uriPart + Uri.encode(relativePath));
                            Intrinsics.checkNotNullExpressionValue(findParentDocumentUri, "parse(this)");
                            findInitialUriOrNull = DocumentFile.fromTreeUri(activity, findParentDocumentUri);
                        }
                    } catch (Throwable th) {
                        // Any error while building the starting location is logged and the picker
                        // opens without it.
                        MultiLogger.logError();
                    }
                }
            }
            DocumentFile header = findInitialUriOrNull;
            if (header != null) {
                intent.putExtra("android.provider.extra.INITIAL_URI", header.getUri());
            }
        }
        // Runs on every API level, with or without the starting-location extra.
        activity.startActivityForResult(intent, this.handle);
    }

    /**
     * Sets up the section-reader role: the given zzajw holds the shared reader state, a 5-byte
     * buffer serves the 2- and 5-byte reads in a(...), and path and rootPath become the per-PID
     * reader and PID maps refilled for each section; flags becomes the key removed from the
     * owner's e afterwards.
     */
    public SafHelper(zzajw composite, int flags) {
        this.permission = composite;
        byte[] bArr = new byte[5];
        this.context = new zzfa(bArr, bArr.length);
        this.path = new SparseArray<>();
        this.rootPath = new SparseIntArray();
        this.handle = flags;
    }

    /**
     * Parses one table section: sections whose first value is not 2, or whose next value has its
     * top bit clear, are ignored. Then programNumber is read, a value is stored into the owner's
     * o, and stream entries are read until remaining runs out.
     */
    @Override
    public final void a(zzfb sectionData) {
        if (sectionData.o() != 2) {
            return;
        }
        zzfi timestampAdjuster = ((zzajw) permission).a.get(0);
        int syntaxByte = sectionData.o();
        if ((syntaxByte & 128) == 0) {
            return;
        }
        sectionData.f(1);
        int programNumber = sectionData.r();
        sectionData.f(3);
        zzfa bits = (zzfa) context;
        sectionData.a(bits.a, 0, 2);
        bits.e(0);
        bits.g(3);
        ((zzajw) permission).o = bits.b(13);
        sectionData.a(bits.a, 0, 2);
        bits.e(0);
        bits.g(4);
        int programInfoLength = bits.b(12);
        sectionData.f(programInfoLength);

        SparseArray<zzakb> sparseArray = (SparseArray<zzakb>) path;
        // Both maps are cleared first, so each section registers only the streams it lists itself.
        sparseArray.clear();
        ((SparseIntArray) rootPath).clear();
        // remaining starts as sectionData.c minus sectionData.b and drops by each entry's 5-byte
        // header plus esInfoLength, e.g. by 11 for esInfoLength 6; the loop ends at zero or below.
        int remaining = sectionData.c - sectionData.b;
        while (remaining > 0) {
            sectionData.a(bits.a, 0, 5);
            bits.e(0);
            int streamType = bits.b(8);
            bits.g(3);
            int elementaryPid = bits.b(13);
            bits.g(4);
            int esInfoLength = bits.b(12);
            int esInfoStart = sectionData.b;
            int esInfoEnd = esInfoStart + esInfoLength;
            String language = null;
            ArrayList<zzajx> dvbSubtitles = null;
            int descriptorStreamType = -1;
            while (sectionData.b < esInfoEnd) {
                int descriptorTag = sectionData.o();
                int descriptorLength = sectionData.o();
                int descriptorEnd = sectionData.b + descriptorLength;
                // A descriptor that would run past esInfoEnd ends the scan for this stream.
                if (descriptorEnd > esInfoEnd) {
                    break;
                }
                // Tags set descriptorStreamType from a fixed table: 106 gives 129, 122 gives 135,
                // 123 gives 138, 111 gives 257, 89 gives 89, 127 gives 172 only when the next
                // value is 21, and 5 maps four formatIdentifier values to 129, 135, 172 or 36; tag
                // 10 sets language instead. Each match overwrites the last, so the last matching
                // descriptor wins.
                if (descriptorTag == 5) {
                    long formatIdentifier = sectionData.v();
                    if (formatIdentifier != 1094921523) {
                        if (formatIdentifier != 1161904947) {
                            if (formatIdentifier != 1094921524) {
                                if (formatIdentifier == 1212503619) {
                                    descriptorStreamType = 36;
                                }
                            } else {
                                descriptorStreamType = 172;
                            }
                        } else {
                            descriptorStreamType = 135;
                        }
                    } else {
                        descriptorStreamType = 129;
                    }
                } else if (descriptorTag != 106) {
                    if (descriptorTag != 122) {
                        if (descriptorTag == 127) {
                            if (sectionData.o() == 21) {
                                descriptorStreamType = 172;
                            }
                        } else if (descriptorTag != 123) {
                            if (descriptorTag == 10) {
                                language = sectionData.A(3, zzfqu.c).trim();
                            } else if (descriptorTag == 89) {
                                // Each subtitle entry is read as subtitleLanguage, one discarded
                                // value and four bytes of initializationData, repeated until
                                // descriptorEnd; a later tag 89 descriptor replaces the list.
                                dvbSubtitles = new ArrayList<>();
                                while (sectionData.b < descriptorEnd) {
                                    String subtitleLanguage = sectionData.A(3, zzfqu.c).trim();
                                    sectionData.o();
                                    byte[] initializationData = new byte[4];
                                    sectionData.a(initializationData, 0, 4);
                                    dvbSubtitles.add(new zzajx(subtitleLanguage, initializationData));
                                }
                                descriptorStreamType = 89;
                            } else if (descriptorTag == 111) {
                                descriptorStreamType = 257;
                            }
                        } else {
                            descriptorStreamType = 138;
                        }
                    } else {
                        descriptorStreamType = 135;
                    }
                } else {
                    descriptorStreamType = 129;
                }
                sectionData.f(descriptorEnd - sectionData.b);
            }
            sectionData.e(esInfoEnd);
            // esInfo keeps a copy of the raw descriptor bytes from esInfoStart to esInfoEnd of
            // sectionData.a, next to the parsed type, language and subtitles.
            zzajy esInfo = new zzajy(descriptorStreamType, language, dvbSubtitles, Arrays.copyOfRange(sectionData.a, esInfoStart, esInfoEnd));
            // Stream types 5 and 6 take the descriptor-derived type, which stays -1 when no
            // descriptor matched.
            if (streamType == 6 || streamType == 5) {
                streamType = descriptorStreamType;
            }
            remaining -= esInfoLength + 5;
            // PIDs already flagged in the owner's f are skipped, so a repeated table does not
            // replace their readers; new PIDs get the reader from d.a(streamType, esInfo), which
            // may be null.
            if (!((zzajw) permission).f.get(elementaryPid)) {
                zzakb sectionReader = ((zzajw) permission).d.a(streamType, esInfo);
                ((SparseIntArray) rootPath).put(elementaryPid, elementaryPid);
                sparseArray.put(elementaryPid, sectionReader);
            }
        }
        // sparseArray.valueAt(index) lines up with rootPath's index because both maps hold exactly
        // the same PID keys and SparseArray keeps keys sorted.
        int size = ((SparseIntArray) rootPath).size();
        for (int index = 0; index < size; index++) {
            int keyAt = ((SparseIntArray) rootPath).keyAt(index);
            int valueAt = ((SparseIntArray) rootPath).valueAt(index);
            ((zzajw) permission).f.put(keyAt, true);
            ((zzajw) permission).g.put(valueAt, true);
            zzakb sectionReader = sparseArray.valueAt(index);
            if (sectionReader != null) {
                // Each non-null reader receives the timestamp adjuster, the owner's j and a zzaka
                // built from programNumber, the PID and 8192, and is then stored in e under its
                // PID.
                sectionReader.b(timestampAdjuster, ((zzajw) permission).j, new zzaka(programNumber, keyAt, 8192));
                ((zzajw) permission).e.put(valueAt, sectionReader);
            }
        }
        ((zzajw) permission).e.remove(this.handle);
        zzajw reader = (zzajw) permission;
        reader.k = 0;
        reader.j.l();
        ((zzajw) permission).l = true;
    }

    /**
     * Empty: this reader gets everything it needs from its constructor.
     */
    @Override
    public final void b(zzfi timestampAdjuster, zzabe extractorOutput, zzaka idGenerator) {
    }

    /**
     * Creates a program, compiles and attaches the vertex and fragment shaders, links it and makes
     * it current, then lists every active attribute and uniform into arrays (context and path) and
     * name-keyed maps (rootPath and permission); a current GL context on the calling thread is
     * required.
     */
    public SafHelper(String vertexShader, String fragmentShader) throws GlException {
        this.handle = GLES20.glCreateProgram();
        c_2.h();

        attachShader(this.handle, 35633, vertexShader);
        attachShader(this.handle, 35632, fragmentShader);

        GLES20.glLinkProgram(this.handle);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(this.handle, 35714, linkStatus, 0);
        // Link success is read as a status value of 1; that flag and the info log go to c_2.i.
        boolean linked = linkStatus[0] == 1;
        c_2.i("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(this.handle), linked);
        GLES20.glUseProgram(this.handle);

        Map<String, ShaderAttribute> attributeMap = new HashMap<>();
        this.rootPath = attributeMap;
        int[] numAttribsHolder = new int[1];
        GLES20.glGetProgramiv(this.handle, 35721, numAttribsHolder, 0);
        int numAttributes = numAttribsHolder[0];
        ShaderAttribute[] attributes = new ShaderAttribute[numAttributes];
        this.context = attributes;
        // The name buffer is sized by the program's longest attribute name, queried again on every
        // pass.
        for (int i = 0; i < numAttributes; i++) {
            int programID = this.handle;
            int[] getVertexAttribMaxLengthHolder = new int[1];
            GLES20.glGetProgramiv(programID, 35722, getVertexAttribMaxLengthHolder, 0);
            int length = getVertexAttribMaxLengthHolder[0];

            byte[] byteName = new byte[length];
            GLES20.glGetActiveAttrib(programID, i, length, new int[1], 0, new int[1], 0, new int[1], 0, byteName, 0);

            // Names end at the first zero byte, or at the buffer length if none appears, e.g. the
            // bytes a, P, o, s, 0, 0 in a 6-byte buffer give the 4-character name aPos.
            int nullTerminator = 0;
            while (true) {
                if (nullTerminator >= length) {
                    nullTerminator = length;
                    break;
                } else if (byteName[nullTerminator] == 0) {
                    break;
                } else {
                    nullTerminator++;
                }
            }
            String attributeName = new String(byteName, 0, nullTerminator);
            // The location is looked up by name rather than taken from i, because the
            // active-attribute index and the bound location can differ; ShaderAttribute keeps
            // both.
            int location = GLES20.glGetAttribLocation(programID, attributeName);

            ShaderAttribute att = new ShaderAttribute(attributeName, i, location);

            attributes[i] = att;
            attributeMap.put(attributeName, att);

        }

        Map<String, androidx.activity.result.i_2> uniformMap = new HashMap<>();
        this.permission = uniformMap;
        int[] numUniformsHolder = new int[1];
        GLES20.glGetProgramiv(this.handle, 35718, numUniformsHolder, 0);
        int numUniforms = numUniformsHolder[0];
        androidx.activity.result.i_2[] uniforms = new androidx.activity.result.i_2[numUniforms];
        this.path = uniforms;
        // Mirrors the attribute loop, also keeping the GL type written by glGetActiveUniform and
        // filing each record in uniformMap under uniformData.d.
        for (int uniformIndex = 0; uniformIndex < numUniforms; uniformIndex++) {
            int programID = this.handle;
            int[] length = new int[1];
            GLES20.glGetProgramiv(programID, 35719, length, 0);
            int[] type = new int[1];
            int maxLength = length[0];
            String name = "";
            byte[] nameBytes = new byte[maxLength];

            GLES20.glGetActiveUniform(programID, uniformIndex, maxLength, new int[1], 0, new int[1], 0, type, 0, nameBytes, 0);
            int nullTerminator = 0;
            while (true) {
                if (nullTerminator >= maxLength) {
                    nullTerminator = maxLength;
                    break;
                } else if (nameBytes[nullTerminator] == 0) {
                    break;
                } else {
                    nullTerminator++;
                }
            }
            name = new String(nameBytes, 0, nullTerminator);
            int location = GLES20.glGetUniformLocation(programID, name);
            int uniformType = type[0];
            androidx.activity.result.i_2 uniformData = new androidx.activity.result.i_2(name, location, uniformType);
            uniforms[uniformIndex] = uniformData;
            uniformMap.put((String) uniformData.d, uniformData);
        }
        c_2.h();
    }

    /**
     * Compiles source as a shader of shaderType and attaches it to program; a compile status other
     * than 1 goes to c_2.i together with the info log and the source text.
     */
    public static void attachShader(int program, int shaderType, String source) throws GlException {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);

        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
        boolean compiled = compileStatus[0] == 1;
        c_2.i(GLES20.glGetShaderInfoLog(shader) + ", source: " + source, compiled);

        GLES20.glAttachShader(program, shader);
        // Deleting right after attaching only marks the shader; GL frees it once no program holds
        // it, so the program stays usable.
        GLES20.glDeleteShader(shader);
        c_2.h();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
