package hh;

/**
 * Stand-in for Fetch2's {@code NetworkType} (Fetch2 is not served) under the short name the app's
 * downloader configuration uses (the network type for all downloads).
 */
public enum j_2 {
    GLOBAL_OFF, ALL, WIFI_ONLY, UNMETERED
}
