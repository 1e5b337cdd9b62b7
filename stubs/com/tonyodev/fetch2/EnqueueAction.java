package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.EnqueueAction} (Fetch2 is not served): what
 * enqueue does when a download with the same id already exists.
 */
public enum EnqueueAction {
    REPLACE_EXISTING, INCREMENT_FILE_NAME, DO_NOT_ENQUEUE_IF_EXISTING, UPDATE_ACCORDINGLY
}
