package liststate;

import android.app.Activity;

/**
 * Holds a list's last message and the activity whose content shows it as a snackbar.
 */
public class SelectionTracker implements MessageHolder {
    public final Activity activity;

    public String message;

    public SelectionTracker(Activity activity) {
        this.activity = activity;
    }
}
