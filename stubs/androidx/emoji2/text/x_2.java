package androidx.emoji2.text;

import remoteconfig.ConfigSettingsBuilder;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config, not on the
 * app's class path) under the name the app's code uses: the settings a builder was filled with.
 */
public final class x_2 {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public x_2(ConfigSettingsBuilder builder) {
        this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
        this.fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }
}
