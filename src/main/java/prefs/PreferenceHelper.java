package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default shared preferences (the file the settings screen writes), by name or opened.
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    /** The name of the default preferences file: the package name followed by "_preferences". */
    public static String getDefaultPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return getDefaultPreferencesName(context);
    }

    public static String getPreferencesName(Context context) {
        return getDefaultPreferencesName(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(getDefaultPreferencesName(context), Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        return getDefaultSharedPreferences(context);
    }
}
