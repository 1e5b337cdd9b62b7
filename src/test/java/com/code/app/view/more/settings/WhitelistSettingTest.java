/*
 * Opens the settings screen, clicks the preference keyed by the whitelist hostnames string and
 * checks that the dialog shown last is showing and holds an EmptyMessageView under the empty-list
 * id.
 */
package com.code.app.view.more.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import com.code.app.view.custom.EmptyMessageView;
import com.videodownloader.imgurvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The allowed-sites setting opens its list editor, with the shared empty-list view. */
@RunWith(RobolectricTestRunner.class)
public class WhitelistSettingTest {
    @Test
    public void theWhitelistSettingOpensItsListDialog() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idles so that the settings fragment is attached before it is looked up by id.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat settings =
                (PreferenceFragmentCompat) activity.getSupportFragmentManager().findFragmentById(R.id.settings);

        settings.findPreference(activity.getString(R.string.pref_key_download_whitelist_hostnames)).performClick();
        // Lets the click's dialog come up before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A missing view gives null, which also fails the instanceof check.
        assertTrue(dialog.findViewById(R.id.inc_empty_list) instanceof EmptyMessageView);
    }
}
