package com.quatera.lib.provider

/**
 * Wraps a no-argument completion so it runs for every result, whether or not an error string is
 * passed.
 */
class ProviderCompletionCallback(
    private val onFinished: () -> Unit,
) : (String?) -> Unit {
    override operator fun invoke(error: String?) = onFinished()
}
