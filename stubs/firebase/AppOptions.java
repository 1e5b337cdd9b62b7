package firebase;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for Firebase's FirebaseOptions (firebase-common, not on the app's class path): the
 * project values the google-services resources carry. A value whose resource is absent is null;
 * the stand-ins need none of them.
 */
public final class AppOptions {
    public final String applicationId;
    public final String apiKey;
    public final String projectId;

    public AppOptions(String applicationId, String apiKey, String projectId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.projectId = projectId;
    }

    /** The options read from the app's string resources google_app_id, google_api_key and project_id. */
    public static AppOptions fromResource(Context context) {
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        return new AppOptions(read(resources, packageName, "google_app_id"),
                read(resources, packageName, "google_api_key"),
                read(resources, packageName, "project_id"));
    }

    private static String read(Resources resources, String packageName, String name) {
        int id = resources.getIdentifier(name, "string", packageName);
        return id == 0 ? null : resources.getString(id);
    }
}
