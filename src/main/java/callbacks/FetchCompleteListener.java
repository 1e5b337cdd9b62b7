package callbacks;

import com.code.app.MainApplication;
import com.code.data.datastore.MultiLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Told when the start-up fetch and activation of the remote config ends (kind 0): the outcome is
 * logged; the values are read where they are used.
 */
public final class FetchCompleteListener implements OnCompleteListener<Boolean> {
    public final MainApplication application;
    public final int kind;

    public FetchCompleteListener(MainApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (task.isSuccessful()) {
            MultiLogger.logVerbose("Remote config activated", task.getResult());
        } else {
            MultiLogger.logError("Remote config fetch failed", task.getException());
        }
    }
}
