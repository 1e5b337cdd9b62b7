package fb;

import java.lang.ref.WeakReference;

/**
 * Material's SnackbarManager record under the short name the list files use: a bar's callback,
 * held weakly (a), and its timeout in milliseconds or a Snackbar LENGTH_ code (b).
 */
public final class m_2 {
    public final WeakReference<g_2> a;
    public int b;

    public m_2(int duration, g_2 callback) {
        this.a = new WeakReference<>(callback);
        this.b = duration;
    }
}
