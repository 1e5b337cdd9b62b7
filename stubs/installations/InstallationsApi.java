package installations;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Installations' FirebaseInstallationsApi (firebase-installations, not on the
 * app's class path): hands out this installation's id.
 */
public interface InstallationsApi {
    Task<String> fetchId();
}
