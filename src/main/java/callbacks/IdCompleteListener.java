package callbacks;

import android.content.Context;

import com.code.app.MainApplication;
import com.code.app.view.main.reward.RewardManager;
import com.code.data.datastore.MultiLogger;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives this installation's id at start-up (kind 0) and hands it to the reward manager, which
 * logs it with its reward events. A failed fetch is only logged.
 */
public final class IdCompleteListener implements OnCompleteListener<String> {
    public final Context context;
    public final MainApplication application;
    public final int kind;

    public IdCompleteListener(Context context, MainApplication application, int kind) {
        this.context = context;
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            MultiLogger.logError(task.getException());
            return;
        }
        String installationId = task.getResult();
        RewardManager rewardManager = application.rewardController;
        if (rewardManager != null && installationId != null) {
            rewardManager.pendingPlacement = installationId;
        }
    }
}
