package com.code.app.view.main.reward

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A piece of work the reward screens launch as a coroutine: the launch calls it as a
 * `suspend CoroutineScope.() -> Unit` block, which runs [invoke].
 */
interface SuspendAction : (CoroutineScope, Continuation<Unit>) -> Any? {
    suspend fun invoke()

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { invoke() }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
