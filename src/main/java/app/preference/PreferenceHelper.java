package app.preference;

import android.content.Context;
import android.content.SharedPreferences;


/** The app's settings store. */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    /** The default shared preferences, which the settings screens write. */
    public static SharedPreferences getPreferences(Context context) {
        return prefs.PreferenceHelper.getDefaultSharedPreferences(context);
    }
}
