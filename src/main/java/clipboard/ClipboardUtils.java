package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

/** Clipboard and path-prefix helpers. */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    /** Puts clip on the clipboard and confirms with the message messageRes. */
    public static void copyToClipboard(ClipboardManager clipboard, ClipData clip, Context context, int messageRes) {
        clipboard.setPrimaryClip(clip);
        if (context != null) {
            Toast.makeText(context, messageRes, Toast.LENGTH_SHORT).show();
        }
    }

    /** Plain, case-sensitive prefix test. */
    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
