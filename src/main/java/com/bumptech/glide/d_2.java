package com.bumptech.glide;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import java.io.File;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

/**
 * Library helpers that R8 merged under one short name, each handing on to the library it came
 * from: g finds a child view by id (view binding), L sets a TextView's text unless it is
 * unchanged (data-binding adapter), F reads one string column of a content URI (DocumentFile),
 * G and T read and write a whole file (Kotlin io), M runs a block on a new thread (Kotlin
 * concurrent).
 */
public final class d_2 {
    private d_2() {
    }

    /** The billing client's log event for the given reason code (12: the client is closed). */
    public static Object Y(int reason) {
        return "billing_event_" + reason;
    }

    public static View g(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static void L(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof android.text.Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (text != null && oldText != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }

    /** The value of one column of the first row, or null when the query gives nothing. */
    public static String F(Context context, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null);
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
            return null;
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (RuntimeException ignored) {
                }
            }
        }
    }

    public static String G(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }

    public static void T(File file, String text) {
        FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }

    /**
     * kotlin.concurrent.thread with its defaults (started, not a daemon, no class loader, no
     * name, default priority); a set bit 8 or 16 of defaults keeps the default name or priority.
     */
    public static Thread M(String name, int priority, final Function0<Unit> block, int defaults) {
        if ((defaults & 8) != 0) {
            name = null;
        }
        if ((defaults & 16) != 0) {
            priority = -1;
        }
        return kotlin.concurrent.ThreadsKt.thread(true, false, null, name, priority, block);
    }
}
