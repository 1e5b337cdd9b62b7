package listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/** A task success listener that hands the task's result to a function. */
public final class RetryEmitter implements OnSuccessListener<Object> {
    public final int kind;
    public final Function1 action;

    public RetryEmitter(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onSuccess(Object result) {
        action.invoke(result);
    }
}
