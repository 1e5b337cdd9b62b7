package configstore;

import android.content.SharedPreferences;

import androidx.emoji2.text.x_2;

import java.util.Date;

/**
 * Stand-in for Firebase Remote Config's ConfigMetadataClient (firebase-config, not on the app's
 * class path): the settings and the last fetch time, kept in preferences.
 */
public final class FetchMetadata {
    public final SharedPreferences preferences;

    public FetchMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setConfigSettings(x_2 settings) {
        preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
                .apply();
    }

    public Date getLastSuccessfulFetchTime() {
        return new Date(preferences.getLong("last_fetch_time_in_millis", -1L));
    }

    public void updateLastFetchAsSuccessfulAt(Date fetchTime) {
        preferences.edit().putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
    }
}
