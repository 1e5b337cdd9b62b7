package kotlinx.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The coroutine library's CancellableContinuationImpl under the name the decompiled files use,
 * with its members under their short names: u initCancellability, w invokeOnCancellation,
 * s getResult, o cancel.
 */
public class h_2 extends CancellableContinuationImpl<Object> {
    public h_2(int resumeMode, Continuation<Object> delegate) {
        super(delegate, resumeMode);
    }

    public final void u() {
        initCancellability();
    }

    public final void w(Function1<? super Throwable, Unit> handler) {
        invokeOnCancellation(handler);
    }

    public final Object s() {
        return getResult();
    }

    public final boolean o(Throwable cause) {
        return cancel(cause);
    }
}
