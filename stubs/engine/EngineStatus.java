package engine;

import enginehelpers.EngineStatusCompanion;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.Status} (Fetch2 is not served) under the name the
 * app's switch table uses; the constants are in Fetch2's order.
 */
public enum EngineStatus {
    NONE, QUEUED, DOWNLOADING, PAUSED, COMPLETED, CANCELLED, FAILED, REMOVED, DELETED, ADDED;

    public static final EngineStatusCompanion companion = new EngineStatusCompanion();
}
