package fb;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.Snackbar;

/**
 * Material's Snackbar under the short name the list files use, handing on to a real Snackbar made
 * for the parent: i is the bar's view (its first child is the SnackbarContentLayout with the
 * message and action views), k the duration (a Snackbar LENGTH_ code or milliseconds), A whether
 * an action is shown, z the accessibility service and s the callback the manager n_2 drives.
 * The bar brings its own content layout, so the one the caller inflated is not used.
 */
public final class l_2 {
    /** The theme attributes whose presence selects the Material snackbar content layout. */
    public static final int[] B = {
            com.google.android.material.R.attr.snackbarButtonStyle,
            com.google.android.material.R.attr.snackbarTextViewStyle
    };

    public final Snackbar snackbar;
    public final ViewGroup i;
    public int k;
    public boolean A;
    public final AccessibilityManager z;
    public final g_2 s;

    public l_2(Context context, ViewGroup parent, View content, Object contentViewCallback) {
        this.snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG);
        this.i = (ViewGroup) snackbar.getView();
        this.z = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        this.s = new g_2() {
            @Override
            public void show() {
                snackbar.setDuration(k);
                snackbar.show();
            }

            @Override
            public void dismiss(int event) {
                snackbar.dismiss();
            }
        };
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar bar, int event) {
                n_2.b().onDismissed(s);
            }
        });
    }

    /** Dismisses the bar; event is the reason code (1 is an action click). */
    public void dismiss(int event) {
        snackbar.dismiss();
    }
}
