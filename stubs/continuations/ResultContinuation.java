package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for the small continuations Firebase Remote Config chains after storing defaults (kind
 * 7) and after a fetch (kind 8) (firebase-config, not on the app's class path): both drop the value
 * and answer a task completed with null.
 */
public final class ResultContinuation implements SuccessContinuation<Object, Void> {
    public final int kind;

    public ResultContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
