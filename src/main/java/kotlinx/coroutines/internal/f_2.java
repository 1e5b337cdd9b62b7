package kotlinx.coroutines.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine library's plain scope over a context (kotlinx.coroutines.internal.ContextScope,
 * what CoroutineScope(context) returns) under the name the decompiled files use.
 */
public final class f_2 implements CoroutineScope {
    public final CoroutineContext a;

    public f_2(CoroutineContext context) {
        this.a = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return a;
    }

    @Override
    public String toString() {
        return "CoroutineScope(coroutineContext=" + a + ')';
    }
}
