package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' SuccessContinuation (play-services-tasks): turns the result of a
 * successful task into the next task.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
