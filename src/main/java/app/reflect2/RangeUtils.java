package app.reflect2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import com.videodownloader.imgurvideodownloader.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * UI helpers used all over the app: toasts, activity state checks, the day/night theme read from
 * the preferences, and the app language applied to every context.
 */
public final class RangeUtils {

    /** With the time range on, night mode only holds between these hours (local time). */
    private static final int NIGHT_START_HOUR = 18;
    private static final int NIGHT_END_HOUR = 6;

    private RangeUtils() {
    }

    // ── Toasts ─────────────────────────────────────────────────────────────

    public static void showToast(Context context, int messageRes, int duration) {
        Toast.makeText(context, messageRes, duration).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToastResource(Context context, int messageRes, int duration) {
        showToast(context, messageRes, duration);
    }

    /** Always long, whatever duration says. */
    public static void showToastLong(Context context, int messageRes, int duration) {
        Toast.makeText(context, messageRes, Toast.LENGTH_LONG).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // ── Activity state ─────────────────────────────────────────────────────

    public static boolean isActivityValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAlive(Activity activity) {
        return isActivityValid(activity);
    }

    // ── Theme ──────────────────────────────────────────────────────────────

    /** The AppCompat night mode the preferences ask for. */
    public static int getNightMode(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean night = preferences.getBoolean(context.getString(R.string.pref_key_theme_night_mode), false);
        if (!night) {
            return AppCompatDelegate.MODE_NIGHT_NO;
        }
        boolean useTimeRange = preferences.getBoolean(
                context.getString(R.string.pref_key_theme_night_mode_use_time_range), false);
        if (!useTimeRange) {
            return AppCompatDelegate.MODE_NIGHT_YES;
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour >= NIGHT_START_HOUR || hour < NIGHT_END_HOUR
                ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO;
    }

    /** "night" or "day"; a change of name means the activity must be recreated. */
    public static String getThemeName(Activity activity) {
        return getNightMode(activity) == AppCompatDelegate.MODE_NIGHT_YES ? "night" : "day";
    }

    /** Applies the stored night mode to the activity (and as the app default). */
    public static void applyTheme(Activity activity) {
        int mode = getNightMode(activity);
        if (AppCompatDelegate.getDefaultNightMode() != mode) {
            AppCompatDelegate.setDefaultNightMode(mode);
        }
        if (activity instanceof AppCompatActivity) {
            AppCompatDelegate delegate = ((AppCompatActivity) activity).getDelegate();
            delegate.setLocalNightMode(mode);
            delegate.applyDayNight();
        }
    }

    /** Called after the activity's super.onCreate: theme and language both follow the settings. */
    public static void setupActivity(Activity activity) {
        applyTheme(activity);
        wrapContext(activity);
    }

    // ── Language ───────────────────────────────────────────────────────────

    /** The device language, used while the user has picked none. */
    public static String getDefaultLanguage(Context context) {
        Configuration configuration = Resources.getSystem().getConfiguration();
        Locale locale = Build.VERSION.SDK_INT >= 24 ? configuration.getLocales().get(0) : configuration.locale;
        return locale.toLanguageTag();
    }

    /**
     * Applies the chosen language to context's own resources and returns a context configured with
     * it. With no language chosen, context is returned unchanged.
     */
    public static Context wrapContext(Context context) {
        String tag = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.pref_key_default_language), null);
        if (TextUtils.isEmpty(tag)) {
            return context;
        }
        Locale locale = Locale.forLanguageTag(tag);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    // ── Start-up and settings ──────────────────────────────────────────────

    /** At process start: the app-wide night mode and language follow the settings. */
    public static void initialize(Application application) {
        AppCompatDelegate.setDefaultNightMode(getNightMode(application));
        wrapContext(application);
    }

    /**
     * A notification sound was picked in the settings. Download notifications take their sound
     * from the download config on every post, and the settings' preference listener already hands
     * the change to the downloader, so nothing is cached here that would need refreshing.
     */
    public static void onRingtoneChanged(Context context) {
    }
}
