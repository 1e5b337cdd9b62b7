package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnSuccessListener (play-services-tasks, not served by any registry
 * here): called with a task's result when it succeeds.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
