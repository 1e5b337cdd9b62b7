package jc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Clipboard helpers.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /**
     * Puts clip on the clipboard and, when a context is given, confirms it with a short toast of
     * messageRes.
     */
    public static void copyToClipboard(ClipboardManager manager, ClipData clip, Context context, int messageRes) {
        clipboard.ClipboardUtils.copyToClipboard(manager, clip, context, messageRes);
    }
}
