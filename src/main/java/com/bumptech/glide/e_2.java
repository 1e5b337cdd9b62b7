package com.bumptech.glide;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.datastore.DataStoreFile;
import androidx.fragment.app.FragmentActivity;

import com.code.app.safhelper.SafManager;
import com.code.app.safhelper.utils.SafHelper;
import com.google.android.exoplayer2.util.TraceUtil;

import java.io.File;

import dialog.AlertBuilder;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Helpers that R8 merged under one short name:
 * a and b show an alert built by the alert DSL; P opens the folder picker of a SAF manager;
 * q finds the SAF helper that holds a grant for a path; r is DataStore's file for a name;
 * d and w open and close a trace section (ExoPlayer's TraceUtil); r_3 is RxJava's identity
 * function.
 */
public final class e_2 {
    /** The identity mapper, as used to concatenate a source of sources. */
    public static final Function<Object, Object> r_3 = Functions.identity();

    /** Provides the app's product list for the billing helper. */
    public static final inject.LazyProvider<billing.AppProductList> q = billing.AppProductList::new;

    /**
     * Request code of helpers made by q. It differs from the folder-pick code (10002), so a
     * result for such a helper takes its grant from the path.
     */
    private static final int REQUEST_CODE_PATH = 10001;

    private e_2() {
    }

    /**
     * Builds the alert that block describes and shows it. A null or zero theme uses the
     * context's default alert theme.
     */
    public static AlertDialog a(Context context, Integer theme, Function1<? super AlertBuilder, ?> block) {
        AlertBuilder builder = new AlertBuilder(context);
        block.invoke(builder);
        AlertDialog dialog = builder.build(theme != null ? theme : 0);
        dialog.show();
        return dialog;
    }

    /** a without a theme. */
    public static AlertDialog b(Context context, Function1<? super AlertBuilder, ?> block) {
        return a(context, null, block);
    }

    /**
     * Asks the SAF manager for a folder; callback gets the chosen path. withSaf true asks for
     * access to a storage volume, false opens the document-tree picker. defaults is the Kotlin
     * default mask of the call: the start folder and the dialog theme are always the defaults
     * (none), and withSaf defaults to false.
     */
    public static void P(SafManager safManager, FragmentActivity activity, boolean withSaf,
                         Function1<? super String, Unit> callback, int defaults) {
        boolean requestVolumeAccess = (defaults & 8) != 0 ? false : withSaf;
        safManager.pickFolder(activity, null, null, requestVolumeAccess, callback);
    }

    /**
     * The SAF helper for path when a persisted tree grant covers it, else null (no grant: the
     * caller falls back to plain file access or asks for one).
     */
    public static SafHelper q(Context context, String path) {
        SafHelper helper = new SafHelper(REQUEST_CODE_PATH, context, path);
        return helper.getRootPath() != null ? helper : null;
    }

    /** DataStore's file for fileName: files/datastore/fileName of the application. */
    public static File r(Context context, String fileName) {
        return DataStoreFile.dataStoreFile(context, fileName);
    }

    public static void d(String sectionName) {
        TraceUtil.beginSection(sectionName);
    }

    public static void w() {
        TraceUtil.endSection();
    }
}
