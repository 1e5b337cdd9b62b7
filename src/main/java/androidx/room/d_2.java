/*
 * Turns a blocking Callable into a value for a suspended caller. The launched coroutine's own
 * completion is ignored, and the outcome goes to the separate continuation captured at
 * construction.
 */
package androidx.room;

import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Room's launched query block: runs the callable and resumes the waiting continuation with its result or error. */
public final class d_2 implements Function2<Object, Continuation<Object>, Object> {
    private final Callable<?> callable;
    private final Continuation<Object> continuation;

    public d_2(Callable<?> callable, Continuation<Object> continuation, Continuation<Object> completion) {
        this.callable = callable;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> completion) {
        try {
            // Any Throwable, errors included, becomes a failed Result, so the waiter resumes by
            // throwing it and the launched block itself completes normally.
            Object result = callable.call();
            continuation.resumeWith(result);
        } catch (Throwable e) {
            continuation.resumeWith(ResultKt.createFailure(e));
        }
        // The real value already went to continuation, so the launcher only gets Unit.
        return Unit.INSTANCE;
    }
}
