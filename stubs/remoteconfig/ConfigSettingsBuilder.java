package remoteconfig;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings.Builder (firebase-config, not
 * on the app's class path), filled by the app's settings lambda: the minimum interval between
 * fetches and the fetch timeout, both in seconds.
 */
public class ConfigSettingsBuilder {
    /** Minimum interval between fetches, in seconds (the library's default: 12 hours). */
    public long minimumFetchIntervalInSeconds = 43200L;
    /** Fetch timeout, in seconds. */
    public long fetchTimeoutInSeconds = 60L;
}
