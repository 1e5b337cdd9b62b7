package hd;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings.Builder (firebase-config, not
 * on the app's class path) under the name the app's code uses: {@link #a} is the minimum fetch
 * interval and {@link #b} the fetch timeout, both in seconds.
 */
public class j_2 {
    /** Minimum interval between fetches, in seconds (the library's default: 12 hours). */
    public long a = 43200L;
    /** Fetch timeout, in seconds. */
    public long b = 60L;
}
