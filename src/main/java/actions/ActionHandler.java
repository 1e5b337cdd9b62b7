package actions;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A click listener that runs an action: kind 0 invokes the function it holds (the snackbar's
 * "OK" action). Made without arguments it holds none and a click does nothing.
 */
public final class ActionHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionHandler() {
        this(-1, null);
    }

    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((Function0) target).invoke();
                return;
            default:
        }
    }
}
