package androidx.room;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Room's withContext block for a transaction: runs the callable and returns its result. */
public final class b_2 implements Function2<Object, Continuation<Object>, Object> {
    private final Callable<Object> callable;

    public b_2(Callable<Object> callable, Continuation<Object> completion) {
        this.callable = callable;
    }

    @Override
    public Object invoke(Object scope, Continuation<Object> continuation) {
        try {
            return callable.call();
        } catch (Exception e) {
            throw b_2.<RuntimeException>rethrow(e);
        }
    }

    /** Rethrows e unchanged, checked or not. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
