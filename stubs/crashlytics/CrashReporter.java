package crashlytics;

/**
 * Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics, not on the app's
 * class path). Nothing is sent anywhere; {@link #activate} only records that collection was
 * switched on.
 */
public final class CrashReporter {
    private volatile boolean collectionEnabled;

    /** Switches crash collection on. */
    public void activate() {
        collectionEnabled = true;
    }

    public boolean isCollectionEnabled() {
        return collectionEnabled;
    }
}
