package db;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

/**
 * Keeps a preference's summary showing its value: the entry text for a list preference, else the
 * value itself.
 */
public final class SummaryUpdateListener implements Preference.OnPreferenceChangeListener {

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        a(preference, newValue);
        return true;
    }

    /** Shows value as the summary of preference. */
    public final void a(Preference preference, Object value) {
        String text = value == null ? "" : value.toString();
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            int index = listPreference.findIndexOfValue(text);
            preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
        } else {
            preference.setSummary(text);
        }
    }
}
