package callbacks

/**
 * Receives the results of a running job one call at a time: a result or an error, and whether this
 * call ends the job.
 */
typealias CallbackEmitter<T> = (T, Throwable?, Boolean) -> Unit
