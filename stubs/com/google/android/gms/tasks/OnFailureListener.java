package com.google.android.gms.tasks;

/** Stand-in for Play services' OnFailureListener (play-services-tasks): told the failure of a task. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
