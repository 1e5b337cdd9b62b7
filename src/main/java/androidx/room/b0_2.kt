package androidx.room

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Room's transaction block of withTransaction: inside the transaction's context (which holds an
 * [i0_2]), it begins a transaction, runs [block] (a suspend function of no arguments), marks the
 * transaction successful when the block returned and always ends it. Usable as a withContext block.
 */
class b0_2(
    private val database: RoomDatabase,
    private val block: Function1<Continuation<Any?>, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {

    private val transactionBlock: suspend CoroutineScope.() -> Any? = {
        checkNotNull(coroutineContext[i0_2.d]) { "Transaction context is missing" }
        @Suppress("DEPRECATION")
        database.beginTransaction()
        try {
            @Suppress("UNCHECKED_CAST")
            val result = (block as suspend () -> Any?).invoke()
            @Suppress("DEPRECATION")
            database.setTransactionSuccessful()
            result
        } finally {
            @Suppress("DEPRECATION")
            database.endTransaction()
        }
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (transactionBlock as Function2<CoroutineScope, Continuation<Any?>, Any?>).invoke(scope, continuation)
    }
}
