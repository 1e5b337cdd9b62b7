package androidx.room;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

/**
 * Room's transaction element (room-ktx TransactionElement): a coroutine context element that marks
 * a running transaction. b is the dispatcher bound to the transaction's thread, a the job that keeps
 * that thread; d is the element's key.
 */
public final class i0_2 extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<i0_2> d = new CoroutineContext.Key<i0_2>() {
    };

    public final Job a;
    public final ContinuationInterceptor b;

    public i0_2(Job transactionThreadControlJob, ContinuationInterceptor transactionDispatcher) {
        super(d);
        this.a = transactionThreadControlJob;
        this.b = transactionDispatcher;
    }
}
