package theme;

import android.app.Activity;
import android.content.Context;

import androidx.preference.PreferenceManager;

import com.videodownloader.imgurvideodownloader.R;

import java.util.Calendar;

import app.reflect2.RangeUtils;

/**
 * Day/night theme state from the settings: the night-mode switch, its optional night-time range
 * and the AppCompat night mode that follows from them.
 */
public final class ThemeUtils {

    /** Night time runs from 18:00 to 06:00, the same range RangeUtils.getNightMode uses. */
    private static final int NIGHT_START_HOUR = 18;
    private static final int NIGHT_END_HOUR = 6;

    private ThemeUtils() {
    }

    /** The AppCompat night mode (MODE_NIGHT_YES / MODE_NIGHT_NO) the settings ask for. */
    public static int getNightMode(Context context) {
        return RangeUtils.getNightMode(context);
    }

    /** The theme an activity is created with: its AppCompat night mode. */
    public static int getThemeId(Context context) {
        return getNightMode(context);
    }

    /** Whether the night-mode switch is on (whatever the time range says). */
    public static boolean isNightMode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(context.getString(R.string.pref_key_theme_night_mode), false);
    }

    /** Whether the current hour falls in the night-time range. */
    public static boolean isNightTime(Context context) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= NIGHT_START_HOUR || hour < NIGHT_END_HOUR;
    }

    /** Applies the stored theme to the activity. */
    public static void setupTheme(Activity activity) {
        RangeUtils.applyTheme(activity);
    }
}
