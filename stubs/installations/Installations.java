package installations;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for Firebase Installations' FirebaseInstallations (firebase-installations, not on the
 * app's class path). There is no backend: the installation id is made on this device the first time
 * it is asked for, kept in the app's preferences, and the same id is answered afterwards.
 */
public final class Installations implements InstallationsApi {
    /** Guards the making of the id. */
    public static final Object LOCK = new Object();

    private static final String PREFS_NAME = "installations";
    private static final String KEY_ID = "installation_id";

    private final Context context;

    public Installations(Context context) {
        this.context = context;
    }

    @Override
    public Task<String> fetchId() {
        synchronized (LOCK) {
            SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String id = preferences.getString(KEY_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_ID, id).apply();
            }
            return Tasks.forResult(id);
        }
    }
}
