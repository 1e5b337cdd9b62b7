package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' OnFailureListener (play-services-tasks, not served by any registry
 * here): called with a task's exception when it fails.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
