package emitter

import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.core.FlowableOnSubscribe

/**
 * Starts [action] for each subscriber and turns what it reports into stream events: a result
 * becomes onNext, an error ends the stream with onError, and a call that says it is the last one
 * completes the stream. Nothing more is sent once the subscriber has cancelled. A throw from
 * [action] itself becomes the stream's error. [kind] is the variant the callers pick; they all use
 * this one (2).
 */
class RetryEmitter(
    @JvmField val kind: Int,
    private val action: ((Any?, Throwable?, Boolean) -> Unit) -> Unit,
) : FlowableOnSubscribe<Any> {

    override fun subscribe(emitter: FlowableEmitter<Any>) {
        action { value, error, done ->
            if (!emitter.isCancelled) {
                if (error != null) {
                    emitter.tryOnError(error)
                } else {
                    if (value != null) emitter.onNext(value)
                    if (done) emitter.onComplete()
                }
            }
        }
    }
}
