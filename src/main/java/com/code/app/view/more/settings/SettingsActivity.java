/*
 * Hosts the app's settings screen: it applies the chosen night mode and locale before the activity
 * is created, then places a SettingsFragment in its layout. The fragment builds the preference
 * tree from XML, fills in summaries, and attaches click and change listeners. It owns a
 * DownloadCommandProcessor and a PreferenceChangeListener that together forward changes to
 * download settings; the listener is registered in onCreate and removed in onDestroy. Ringtone
 * preferences open the system ringtone picker, and its result comes back to the fragment's
 * onActivityResult, which writes it to the default preferences. The activity passes each activity
 * result to its SafManager first, and to the framework only when the manager does not consume it.
 */
package com.code.app.view.more.settings;

import actions.ClickAction;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.safhelper.SafManager;
import com.code.app.utils.FileUtils;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.AppConfig;
import com.videodownloader.imgurvideodownloader.R;

import db.SummaryUpdateListener;

import host.SafHelperHost;

import java.util.Locale;


import theme.ThemeUtils;

import app.reflect2.RangeUtils;

public final class SettingsActivity extends AppCompatActivity implements SafHelperHost {

    /**
     * Set through setSafHelper and cleared in onDestroy; while it is null, every activity result
     * goes straight to the superclass.
     */
    public SafManager safHelper;

    public static final class SettingsFragment extends PreferenceFragmentCompat {

        public DownloadCommandProcessor downloader;
        /**
         * Bytes per megabyte, used to show the low-space threshold in MB.
         */
        public final int megabyte;
        /**
         * Default low-space threshold in bytes: 100 × 1048576 = 104857600, shown as 100 MB.
         */
        public final long lowSpaceDefault;
        /**
         * Created with the fragment and set to null in onDestroy once it has been unregistered.
         */
        public PreferenceChangeListener preferenceListener;

        public SettingsFragment() {
            this.megabyte = 1048576;
            this.lowSpaceDefault = 1048576 * 100L;
            this.preferenceListener = new PreferenceChangeListener(this);
        }

        /**
         * Called from PreferenceFragmentCompat.onCreate, which runs after the downloader field has
         * been set.
         */
        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String str) {
            setPreferencesFromResource(R.xml.root_preferences, str);

            AppConfig appConfig = AppNameLoader.appConfig;

            String threadsKey = getResources().getString(R.string.pref_key_download_threads);
            Preference threadsPreference = findPreference(threadsKey);
            SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
            String defaultThreads;
            // When the preference manager has no shared preferences, the fallback is null;
            // otherwise a missing entry falls back to 3.
            if (preferences != null) {
                defaultThreads = preferences.getString(threadsKey, "3");
            } else {
                defaultThreads = null;
            }
            SummaryUpdateListener threadsListener = new SummaryUpdateListener();
            // The same listener object handles later changes and is also called once now with the
            // value stored in the default shared preferences, or with the fallback.
            threadsPreference.setOnPreferenceChangeListener(threadsListener);
            threadsListener.a(threadsPreference, PreferenceManager.getDefaultSharedPreferences(threadsPreference.getContext()).getString(threadsPreference.getKey(), defaultThreads));

            String locationKey = getResources().getString(R.string.pref_key_download_location);
            Preference locationPreference = findPreference(locationKey);
            // The default download directory is used when no location has been stored.
            String absolutePath = FileUtils.getDownloadDirectory().getAbsolutePath();
            SummaryUpdateListener locationListener = new SummaryUpdateListener();
            locationPreference.setOnPreferenceChangeListener(locationListener);
            locationListener.a(locationPreference, PreferenceManager.getDefaultSharedPreferences(locationPreference.getContext()).getString(locationPreference.getKey(), absolutePath));

            String completeKey = getResources().getString(R.string.pref_key_ringtone_download_complete);
            Preference completePreference = findPreference(completeKey);
            loadRingtoneTitle(completePreference);

            String failKey = getResources().getString(R.string.pref_key_ringtone_download_fail);
            Preference failPreference = findPreference(failKey);
            loadRingtoneTitle(failPreference);

            // These preferences get click listeners or change listeners. Indices repeat across the
            // two kinds, as index 0 does for j2 and j5, so an index alone does not pick the action.
            Preference j2 = findPreference(getResources().getString(R.string.pref_key_download_location));
            if (j2 != null) {
                j2.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 0));
            }

            Preference j3 = findPreference(getResources().getString(R.string.pref_key_ringtone_download_complete));
            if (j3 != null) {
                j3.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 1));
            }

            Preference j4 = findPreference(getResources().getString(R.string.pref_key_ringtone_download_fail));
            if (j4 != null) {
                j4.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 2));
            }

            Preference j5 = findPreference(getResources().getString(R.string.pref_key_theme_night_mode));
            if (j5 != null) {
                j5.setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 0));
            }

            // On API 28 and above, the auto-copied-URL option is hidden.
            if (Build.VERSION.SDK_INT >= 28) {
                Preference j6 = findPreference(getResources().getString(R.string.pref_key_download_auto_url_copied));
                if (j6 != null) {
                    j6.setVisible(false);
                }
            }

            Preference j7 = findPreference(getResources().getString(R.string.pref_key_clear_sign_in));
            if (j7 != null) {
                // Shown only when the config's required-login flag is set.
                boolean hasRequiredLogin = appConfig.getHasRqLgn();
                j7.setVisible(hasRequiredLogin);
                j7.setOnPreferenceClickListener(new ClickAction(14, this, j7));
            }

            Preference j8 = findPreference(getString(R.string.pref_key_default_language));
            if (j8 != null) {
                j8.setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 1));
            }

            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
            String languageKey = getString(R.string.pref_key_default_language);
            // The stored language tag, or the RangeUtils default when none is stored, is parsed
            // into a Locale, and its display name becomes the summary.
            String languageTag = defaultSharedPreferences.getString(languageKey, RangeUtils.getDefaultLanguage(requireContext()));
            Locale locale = Locale.forLanguageTag(languageTag);
            if (j8 != null) {
                j8.setSummary(locale.getDisplayName());
            }

            Preference j9 = findPreference(getResources().getString(R.string.pref_key_download_parallel_segments));
            if (j9 != null) {
                j9.setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 2));
            }

            Preference j10 = findPreference(getResources().getString(R.string.pref_key_download_whitelist_hostnames));
            if (j10 != null) {
                j10.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 3));
            }

            Preference j11 = findPreference(getResources().getString(R.string.pref_key_low_space_warning));
            if (j11 != null) {
                SharedPreferences sharedPreferences3 = j11.getSharedPreferences();
                long lowSpaceDefault = this.lowSpaceDefault;
                // Falls back to the 100 MB default when the preference has no SharedPreferences or
                // no stored value.
                long lowSpaceBytes = sharedPreferences3 != null ? sharedPreferences3.getLong(j11.getKey(), lowSpaceDefault) : lowSpaceDefault;
                // Integer division truncates, so 150000000 bytes shows as 143 MB rather than
                // 143.05.
                j11.setSummary(lowSpaceBytes / this.megabyte + " MB");
                j11.setOnPreferenceClickListener(new SettingsPreferenceListener(this, 4));
            }

            Preference imageSizePreference = findPreference("prefer_image_size_max");
            if (imageSizePreference != null) {
                // The preference is hidden here but still gets a change listener, index 3 among
                // the change listeners.
                imageSizePreference.setVisible(false);
                imageSizePreference.setOnPreferenceChangeListener(new SettingsPreferenceListener(this, 3));
            }
        }

        /**
         * Reads the stored ringtone URI for the preference, using the text Default when nothing is
         * stored. It shows the ringtone's title as the summary, or Default when no ringtone is
         * found for that URI.
         */
        public final void loadRingtoneTitle(Preference pref) {
            Uri uri = Uri.parse(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(pref.getKey(), "Default"));
            Context context = pref.getContext();
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);

            if (ringtone == null) {
                pref.setSummary("Default");
            } else {
                try {
                    pref.setSummary(ringtone.getTitle(context));
                } catch (Exception e) {
                    // The title lookup can fail; the summary is then left as it was
                }
            }
        }

        /**
         * Opens the system ringtone picker for the given preference and returns true, or returns
         * false without doing anything when the fragment has no activity. The picker lists alarm
         * sounds (type 4), hides the silent choice, offers the default one, and preselects the
         * stored URI when there is one. The request code has to be 1234 or 1235 for
         * onActivityResult to save the choice.
         */
        public final boolean pickRingtone(Preference pref, int requestCode) {
            if (getActivity() == null) {
                return false;
            }
            String current = PreferenceManager.getDefaultSharedPreferences(requireContext()).getString(pref.getKey(), "");

            Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
            intent.putExtra("android.intent.extra.ringtone.TITLE", getString(R.string.title_ringtones));
            intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);
            intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
            intent.putExtra("android.intent.extra.ringtone.TYPE", 4);
            if (!TextUtils.isEmpty(current)) {
                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Uri.parse(current));
            }

            startActivityForResult(intent, requestCode);
            return true;
        }

        /**
         * Only results for the two ringtone request codes that carry a non-null intent are handled
         * here; all others go to the superclass. A picked URI is saved under the matching key, the
         * summary is refreshed, and RangeUtils is told the ringtone changed. A null picked URI
         * changes nothing.
         */
        @Override
        public final void onActivityResult(int i, int i2, Intent intent) {
            // 1234: completion ringtone, 1235: failure ringtone
            if (intent != null && (i == 1234 || i == 1235)) {
                if (getActivity() != null) {
                    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
                    Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                    if (uri != null) {
                        String key = getString(i == 1234 ? R.string.pref_key_ringtone_download_complete
                                : R.string.pref_key_ringtone_download_fail);
                        Preference preference = findPreference(key);
                        if (preference != null) {
                            String value = uri.toString();
                            // apply updates the in-memory value at once, so loadRingtoneTitle
                            // right after it reads the new URI. The write also reaches
                            // PreferenceChangeListener, which forwards both ringtone keys to the
                            // downloader.
                            sharedPreferences.edit().putString(key, value).apply();
                            loadRingtoneTitle(preference);
                            Context context = getContext();
                            if (context != null) {
                                RangeUtils.onRingtoneChanged(context);
                            }
                        }
                    }
                }
            } else {
                super.onActivityResult(i, i2, intent);
            }
        }

        /**
         * The downloader is created before super.onCreate because that call builds the preferences
         * and their listeners. The change listener is registered afterwards, so it always finds
         * the downloader through the fragment.
         */
        @Override
        public final void onCreate(Bundle bundle) {
            Context applicationContext = requireContext().getApplicationContext();
            this.downloader = new DownloadCommandProcessor(applicationContext);

            super.onCreate(bundle);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
            PreferenceChangeListener listener = this.preferenceListener;
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            // Unregistering before the field is nulled stops the preferences from calling a
            // listener tied to a destroyed fragment.
            PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
            this.preferenceListener = null;

            DownloadCommandProcessor downloader = this.downloader;
            downloader.detach();
        }
    }

    /**
     * The base context is swapped for the one RangeUtils wraps before any resources are read.
     */
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(RangeUtils.wrapContext(context));
    }

    @Override
    public final void setSafHelper(SafManager safManager) {
        this.safHelper = safManager;
    }

    /**
     * Sets the JVM default locale and pushes it into this activity's resources. API 24 and above
     * use a LocaleList with one entry; older versions use the single locale field.
     */
    public final void setAppLocale(Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();

        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocales(new LocaleList(new Locale[]{locale}));
        } else {
            configuration.locale = locale;
        }

        Resources resources = getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * SafManager gets the first chance at each result; results it does not handle, or every result
     * when no manager is set, reach the superclass.
     */
    @Override
    public final void onActivityResult(int i, int result, Intent data) {
        boolean onActivityResult;
        SafManager safManager = this.safHelper;
        if (safManager != null) {
            onActivityResult = safManager.onActivityResult(this, i, result, data);
        } else {
            onActivityResult = false;
        }

        if (!onActivityResult) {
            super.onActivityResult(i, result, data);
        }
    }

    /**
     * Night mode and locale are applied before super.onCreate so that the first inflation already
     * uses them.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int nightMode = ThemeUtils.getThemeId(this);

        RangeUtils.wrapContext(this);

        getDelegate().setLocalNightMode(nightMode);
        getDelegate().applyDayNight();

        Locale locale = Locale.getDefault();
        setAppLocale(locale);

        super.onCreate(bundle);

        RangeUtils.setupActivity(this);

        setContentView(R.layout.activity_settings);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Each time the activity is created, a new SettingsFragment replaces whatever is in the
        // settings container.
        fragmentManager.beginTransaction().replace(R.id.settings, new SettingsFragment()).commit();

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.safHelper = null;
    }

    /**
     * The action bar's up arrow behaves like the back button.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
