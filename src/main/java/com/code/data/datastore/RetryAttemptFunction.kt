package com.code.data.datastore

import android.util.Log
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

/**
 * Retry rule for a fetch labelled [label] (the page or the kind of source): takes a pair of attempt
 * number and error, and retries after as many seconds as the attempt number until [maxAttempts]
 * attempts have failed; then the error ends the stream.
 */
internal class RetryAttemptFunction(
    private val label: String,
    private val maxAttempts: Int,
) : Function<kotlin.Pair<Any, Any>, Publisher<*>> {

    override fun apply(pair: kotlin.Pair<Any, Any>): Publisher<*> {
        val attempt = (pair.first as Number).toInt()
        val error = pair.second as Throwable
        if (attempt > maxAttempts) return Flowable.error<Any>(error)
        Log.d("RetryAttemptFunction", "retry $attempt of $maxAttempts for $label: ${error.message}")
        return Flowable.timer(attempt.toLong(), TimeUnit.SECONDS)
    }
}
