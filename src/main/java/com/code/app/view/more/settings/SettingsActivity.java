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

import androidx.appcompat.app.r_2;
import androidx.fragment.app.y0_2;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.safhelper.SafManager;
import com.code.app.utils.FileUtils;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.AppConfig;
import com.videodownloader.imgurvideodownloader.R;

import db.SummaryUpdateListener;

import host.SafHelperHost;

import java.util.Locale;

import o1.d0_2;
import o1.v_2;
import o1.y_2;
import o1.z_2;

import theme.ThemePreferences;

import app.reflect2.RangeUtils;

/**
 * Hosts SettingsFragment and lets the SAF helper handle activity results before the superclass
 * does.
 */
public final class SettingsActivity extends r_2 implements SafHelperHost {

    public SafManager safHelper;

    public static final class SettingsFragment extends v_2 {

        public DownloadCommandProcessor downloader;
        public final int megabyte;
        public final long lowSpaceDefault;
        public PreferenceChangeListener preferenceListener;

        public SettingsFragment() {
            // 1048576 = 1024 * 1024 bytes.
            this.megabyte = 1048576;
            // 100 MB = 104,857,600 bytes, the low-space threshold when none is stored.
            this.lowSpaceDefault = 1048576 * 100L;
            this.preferenceListener = new PreferenceChangeListener(this);
        }

        /**
         * Builds the preference tree from root_preferences, optionally narrows it to the
         * sub-screen keyed by str, then sets summaries and listeners.
         */
        @Override
        public final void k(String str) {
            d0_2 manager = this.c;
            // manager is only set by super.onCreate; calling this earlier throws.
            if (manager == null) {
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = requireContext();
            // The flag stays true only while the tree is inflated and attached. Pending editor
            // changes are applied once before it is cleared.
            manager.e = true;

            z_2 inflater = new z_2(context, manager);
            XmlResourceParser xml = context.getResources().getXml(R.xml.root_preferences);
            PreferenceGroup preferenceGroup;
            // The parser is closed even if inflation throws.
            try {
                preferenceGroup = inflater.c(xml);
            } finally {
                xml.close();
            }

            PreferenceScreen preferenceScreen = (PreferenceScreen) preferenceGroup;
            Preference preference = preferenceScreen;
            preference.k(manager);

            SharedPreferences.Editor editor = manager.d;
            if (editor != null) {
                editor.apply();
            }
            manager.e = false;

            // A non-null key must name a nested PreferenceScreen; a missing key or another
            // preference type throws. A null key keeps the root screen.
            if (str != null) {
                preference = preferenceScreen.y(str);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException("Preference object with key " + str + " is not a PreferenceScreen");
                }
            }
            PreferenceScreen targetScreen = (PreferenceScreen) preference;

            d0_2 preferenceHelper = this.c;
            PreferenceGroup currentScreen = preferenceHelper.g;
            boolean changed;
            // The old screen gets n() only when a different screen replaces it; setting the same
            // screen again changes nothing.
            if (targetScreen != currentScreen) {
                if (currentScreen != null) {
                    currentScreen.n();
                }
                preferenceHelper.g = targetScreen;
                changed = true;
            } else {
                changed = false;
            }
            if (changed && targetScreen != null) {
                this.e = true;
                if (f) {
                    // Message 1 asks the fragment to bind the new preference screen
                    Handler handler = this.h;
                    // The hasMessages check stops a second bind message from queuing while one is
                    // still pending.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }

            AppConfig appConfig = AppNameLoader.appConfig;

            String threadsKey = getResources().getString(R.string.pref_key_download_threads);
            Preference threadsPreference = j(threadsKey);
            // "3" is the thread count when none is stored; without preferences the default is
            // null.
            SharedPreferences preferences = this.c.e();
            String defaultThreads;
            if (preferences != null) {
                defaultThreads = preferences.getString(threadsKey, "3");
            } else {
                defaultThreads = null;
            }
            SummaryUpdateListener threadsListener = new SummaryUpdateListener();
            threadsPreference.f = threadsListener;
            // The listener is called once here so the summary shows the stored value at once, not
            // only after the first change.
            threadsListener.a(threadsPreference, d0_2.a(threadsPreference.b).getString(threadsPreference.m, defaultThreads));

            String locationKey = getResources().getString(R.string.pref_key_download_location);
            Preference locationPreference = j(locationKey);
            // With no stored location, the summary shows the download directory's absolute path.
            String absolutePath = FileUtils.getDownloadDirectory().getAbsolutePath();
            SummaryUpdateListener locationListener = new SummaryUpdateListener();
            locationPreference.f = locationListener;
            locationListener.a(locationPreference, d0_2.a(locationPreference.b).getString(locationPreference.m, absolutePath));

            String completeKey = getResources().getString(R.string.pref_key_ringtone_download_complete);
            Preference completePreference = j(completeKey);
            loadRingtoneTitle(completePreference);

            String failKey = getResources().getString(R.string.pref_key_ringtone_download_fail);
            Preference failPreference = j(failKey);
            loadRingtoneTitle(failPreference);

            // These preferences get click listeners (g) or change listeners (f). Indices repeat
            // across the two fields, as index 0 does for j2 and j5, so an index alone does not
            // pick the action.
            Preference j2 = j(getResources().getString(R.string.pref_key_download_location));
            if (j2 != null) {
                j2.g = new SettingsPreferenceListener(this, 0);
            }

            Preference j3 = j(getResources().getString(R.string.pref_key_ringtone_download_complete));
            if (j3 != null) {
                j3.g = new SettingsPreferenceListener(this, 1);
            }

            Preference j4 = j(getResources().getString(R.string.pref_key_ringtone_download_fail));
            if (j4 != null) {
                j4.g = new SettingsPreferenceListener(this, 2);
            }

            Preference j5 = j(getResources().getString(R.string.pref_key_theme_night_mode));
            if (j5 != null) {
                j5.f = new SettingsPreferenceListener(this, 0);
            }

            // On API 28 and above, x is switched off for the auto-copied-URL option.
            if (Build.VERSION.SDK_INT >= 28) {
                Preference j6 = j(getResources().getString(R.string.pref_key_download_auto_url_copied));
                if (j6 != null && j6.x) {
                    j6.x = false;
                    y_2 adapter = j6.H;
                    if (adapter != null) {
                        Handler handler = adapter.h;
                        // Removing before posting merges repeated refresh requests into one
                        // pending run.
                        Runnable refresh = adapter.i;
                        handler.removeCallbacks(refresh);
                        handler.post(refresh);
                    }
                }
            }

            Preference j7 = j(getResources().getString(R.string.pref_key_clear_sign_in));
            if (j7 != null) {
                // x follows the config's required-login flag; a refresh is posted only when the
                // value changes.
                boolean hasRequiredLogin = appConfig.getHasRqLgn();
                if (j7.x != hasRequiredLogin) {
                    j7.x = hasRequiredLogin;
                    y_2 adapter = j7.H;
                    if (adapter != null) {
                        Handler handler = adapter.h;
                        Runnable refresh = adapter.i;
                        handler.removeCallbacks(refresh);
                        handler.post(refresh);
                    }
                }
                j7.g = new ClickAction(14, this, j7);
            }

            Preference j8 = j(getString(R.string.pref_key_default_language));
            if (j8 != null) {
                j8.f = new SettingsPreferenceListener(this, 1);
            }

            SharedPreferences defaultSharedPreferences = d0_2.a(requireContext());
            String languageKey = getString(R.string.pref_key_default_language);
            // A stored tag wins over the default. A malformed tag gives a locale whose display
            // name can be empty.
            String languageTag = defaultSharedPreferences.getString(languageKey, RangeUtils.getDefaultLanguage(requireContext()));
            Locale locale = Locale.forLanguageTag(languageTag);
            if (j8 != null) {
                j8.v(locale.getDisplayName());
            }

            Preference j9 = j(getResources().getString(R.string.pref_key_download_parallel_segments));
            if (j9 != null) {
                j9.f = new SettingsPreferenceListener(this, 2);
            }

            Preference j10 = j(getResources().getString(R.string.pref_key_download_whitelist_hostnames));
            if (j10 != null) {
                j10.g = new SettingsPreferenceListener(this, 3);
            }

            Preference j11 = j(getResources().getString(R.string.pref_key_low_space_warning));
            if (j11 != null) {
                SharedPreferences sharedPreferences3 = j11.c.e();
                long lowSpaceDefault = this.lowSpaceDefault;
                // Example: the default 104,857,600 / 1,048,576 gives "100 MB". Integer division
                // truncates, so 1.5 MB shows as "1 MB".
                long lowSpaceBytes = sharedPreferences3 != null ? sharedPreferences3.getLong(j11.m, lowSpaceDefault) : lowSpaceDefault;
                j11.v(lowSpaceBytes / this.megabyte + " MB");
                j11.g = new SettingsPreferenceListener(this, 4);
            }

            // This key is a literal, not a string resource, so it must match the preference XML
            // exactly.
            Preference imageSizePreference = j("prefer_image_size_max");
            if (imageSizePreference != null) {
                if (imageSizePreference.x) {
                    imageSizePreference.x = false;
                    y_2 adapter = imageSizePreference.H;
                    if (adapter != null) {
                        Handler handler = adapter.h;
                        Runnable refresh = adapter.i;
                        handler.removeCallbacks(refresh);
                        handler.post(refresh);
                    }
                }
                imageSizePreference.f = new SettingsPreferenceListener(this, 3);
            }
        }

        /**
         * An unset value is parsed as the URI "Default". If no ringtone resolves from it, the
         * summary reads "Default".
         */
        public final void loadRingtoneTitle(Preference pref) {
            Uri uri = Uri.parse(d0_2.a(requireContext()).getString(pref.m, "Default"));
            Context context = pref.b;
            Ringtone ringtone = RingtoneManager.getRingtone(context, uri);

            if (ringtone == null) {
                pref.v("Default");
            } else {
                try {
                    pref.v(ringtone.getTitle(context));
                } catch (Exception e) {
                    // The title lookup can fail; the summary is then left as it was
                }
            }
        }

        /**
         * Returns false when detached; otherwise it opens the system picker and returns true.
         */
        public final boolean pickRingtone(Preference pref, int requestCode) {
            if (getActivity() == null) {
                return false;
            }
            String current = d0_2.a(requireContext()).getString(pref.m, "");

            Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
            intent.putExtra("android.intent.extra.ringtone.TITLE", getString(R.string.title_ringtones));
            intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);
            intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
            // 4 is RingtoneManager.TYPE_ALARM, so the picker lists alarm sounds. Silent is hidden
            // and the default entry is shown.
            intent.putExtra("android.intent.extra.ringtone.TYPE", 4);
            // The current choice is preselected only when one is stored.
            if (!TextUtils.isEmpty(current)) {
                intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", Uri.parse(current));
            }

            startActivityForResult(intent, requestCode);
            return true;
        }

        @Override
        public final void onActivityResult(int i, int i2, Intent intent) {
            // 1234: completion ringtone, 1235: failure ringtone
            if (intent != null && (i == 1234 || i == 1235)) {
                if (getActivity() != null) {
                    SharedPreferences sharedPreferences = d0_2.a(requireContext());
                    // A null picked URI leaves the setting and summary unchanged.
                    Uri uri = (Uri) intent.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                    if (uri != null) {
                        String key = getString(i == 1234 ? R.string.pref_key_ringtone_download_complete
                                : R.string.pref_key_ringtone_download_fail);
                        Preference preference = j(key);
                        if (preference != null) {
                            String value = uri.toString();
                            // The value is written before the summary reload because
                            // loadRingtoneTitle reads it back from preferences.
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
                // Other request codes and results with no intent go to the superclass.
                super.onActivityResult(i, i2, intent);
            }
        }

        @Override
        public final void onCreate(Bundle bundle) {
            Context applicationContext = requireContext().getApplicationContext();
            // The downloader is created before super.onCreate, so it exists before any preference
            // callback can use it.
            this.downloader = new DownloadCommandProcessor(applicationContext);

            super.onCreate(bundle);

            SharedPreferences sharedPreferences = d0_2.a(requireContext());
            PreferenceChangeListener listener = this.preferenceListener;
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            // The change listener is removed before the downloader is detached, so no change is
            // forwarded to a detached downloader.
            d0_2.a(requireContext()).unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
            this.preferenceListener = null;

            DownloadCommandProcessor downloader = this.downloader;
            downloader.detach();
        }
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Every base context is passed through RangeUtils.wrapContext before the activity uses it.
        super.attachBaseContext(RangeUtils.wrapContext(context));
    }

    @Override
    public final void setSafHelper(SafManager safManager) {
        this.safHelper = safManager;
    }

    /**
     * Sets one locale both as the JVM default and on this activity's resources. API 24+ uses a
     * LocaleList; older versions set the single locale field.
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

    @Override
    public final void onActivityResult(int i, int result, Intent data) {
        boolean onActivityResult;
        // Only results the SAF helper does not consume, or that arrive while it is null, reach the
        // superclass.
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

    @Override
    public final void onCreate(Bundle bundle) {
        // Night mode and locale are applied before super.onCreate, so the first inflation already
        // uses them.
        int nightMode = ThemePreferences.getNightMode(this);

        RangeUtils.wrapContext(this);

        h().m(nightMode);
        h().b();

        Locale locale = Locale.getDefault();
        setAppLocale(locale);

        super.onCreate(bundle);

        RangeUtils.setupActivity(this);

        setContentView(R.layout.activity_settings);

        y0_2 fragmentManager = f();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.c(R.id.settings, new SettingsFragment(), null, 2);
        transaction.f(false);

        androidx.appcompat.app.c_2 actionBar = i();
        if (actionBar != null) {
            actionBar.m(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the helper so the activity holds no SafManager after destruction.
        this.safHelper = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow acts as back.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
