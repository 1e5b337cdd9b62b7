package enginehelpers;

import engine.EngineStatus;

/**
 * Stand-in for the companion of Fetch2's {@code Status} (Fetch2 is not served): looks a status up
 * by its value.
 */
public final class EngineStatusCompanion {

    public EngineStatus valueOf(int value) {
        EngineStatus[] values = EngineStatus.values();
        return value >= 0 && value < values.length ? values[value] : EngineStatus.NONE;
    }
}
