package androidx.appcompat.app;

import android.content.DialogInterface;

/** An AppCompat AlertDialog built by n_2, under the name the files use. */
public class o_2 {
    public final AlertDialog dialog;

    public o_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        this.dialog.setOnDismissListener(listener);
    }
}
