package androidx.emoji2.text;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings (firebase-config, not on the
 * app's class path) under the name the app's code uses: the settings a builder was filled with.
 */
public final class x_2 {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public x_2(hd.j_2 builder) {
        this.minimumFetchIntervalInSeconds = builder.a;
        this.fetchTimeoutInSeconds = builder.b;
    }
}
