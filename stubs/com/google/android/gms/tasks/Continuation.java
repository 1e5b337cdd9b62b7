package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' Continuation (play-services-tasks): turns a completed task, failed
 * or not, into the next value.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
