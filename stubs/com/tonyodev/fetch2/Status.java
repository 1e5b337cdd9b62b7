package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.Status} (Fetch2 is not served); the constants are
 * in Fetch2's order, which the app maps by ordinal.
 */
public enum Status {
    NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED
}
