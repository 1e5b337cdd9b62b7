package crashlytics;

/**
 * Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics, not on the app's
 * class path). Nothing is collected or sent anywhere.
 */
public final class CrashReporter {
    /** Switches crash collection on; the stand-in collects nothing. */
    public void activate() {
    }
}
