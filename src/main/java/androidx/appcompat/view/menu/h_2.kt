package androidx.appcompat.view.menu

import androidx.room.RoomDatabase
import androidx.room.i0_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A task posted to an executor under a shrunk name. Kind 1 is Room's start of a transaction
 * coroutine: on the transaction executor's thread it runs [block] in a transaction context (that
 * thread's dispatcher, an [i0_2] and the database's suspending-transaction id) and resumes
 * [continuation] with the result, or cancels it with the error. Other kinds are not written here.
 */
class h_2(
    private val context: CoroutineContext,
    private val continuation: CancellableContinuation<Any?>,
    private val database: RoomDatabase,
    private val block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?>,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        try {
            runBlocking(context.minusKey(ContinuationInterceptor)) {
                val dispatcher = coroutineContext[ContinuationInterceptor]!!
                val controlJob = Job()
                coroutineContext[Job]?.invokeOnCompletion { controlJob.cancel() }
                val transactionContext = dispatcher + i0_2(controlJob, dispatcher) +
                    database.suspendingTransactionId.asContextElement(System.identityHashCode(controlJob))
                @Suppress("UNCHECKED_CAST")
                val result = withContext(transactionContext, block as suspend CoroutineScope.() -> Any?)
                controlJob.cancel()
                continuation.resume(result)
            }
        } catch (error: Throwable) {
            continuation.cancel(error)
        }
    }
}
