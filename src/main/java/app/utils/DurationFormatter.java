package app.utils;

import java.util.Locale;

/** Durations as the trim fields take them. */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    /**
     * A duration in milliseconds as "h:mm:ss", or "mm:ss" under an hour; a negative value counts
     * as 0.
     */
    public static String format(long durationMs) {
        long totalSeconds = Math.max(0L, durationMs) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = (totalSeconds % 3600L) / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
