package com.google.android.gms.tasks;

/** Stand-in for Play services' OnSuccessListener (play-services-tasks): told the result of a successful task. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
