package androidx.appcompat.app;

import android.content.Context;

/**
 * The parameters an alert dialog builder collects before it builds the dialog (AppCompat's
 * AlertController.AlertParams): a the builder's themed context, d the title, f the message.
 */
public class j_2 {
    public final Context a;
    public CharSequence d;
    public CharSequence f;

    public j_2(Context context) {
        this.a = context;
    }
}
