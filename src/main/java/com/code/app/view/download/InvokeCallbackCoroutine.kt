package com.code.app.view.download

/**
 * Runs the callback directly, in the calling coroutine's context.
 */
internal suspend fun invokeCallbackCoroutine(callback: () -> Unit) {
    callback.invoke()
}

/**
 * The same step as a coroutine block that the view model launches in its own scope.
 */
internal class InvokeCallbackCoroutine(private val callback: () -> Unit) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invokeCallbackCoroutine(callback)
    }
}
