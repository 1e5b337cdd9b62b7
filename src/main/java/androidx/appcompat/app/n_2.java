package androidx.appcompat.app;

import android.content.Context;

/**
 * AppCompat's AlertDialog.Builder under the name the files use. View and buttons go straight to the
 * library builder; title and message are read from a (the builder's params) when b() builds and
 * shows the dialog.
 */
public class n_2 extends AlertDialog.Builder {
    public final j_2 a;

    public n_2(Context context, int themeResId) {
        super(context, themeResId);
        this.a = new j_2(getContext());
    }

    /** Builds the dialog from the collected parameters and shows it. */
    public o_2 b() {
        if (this.a.d != null) {
            setTitle(this.a.d);
        }
        if (this.a.f != null) {
            setMessage(this.a.f);
        }
        return new o_2(show());
    }
}
