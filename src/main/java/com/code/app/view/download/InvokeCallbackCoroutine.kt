package com.code.app.view.download

/**
 * Runs the callback directly, in the calling coroutine's context.
 */
internal suspend fun invokeCallbackCoroutine(callback: () -> Unit) {
    callback.invoke()
}
