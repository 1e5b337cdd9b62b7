package actions;

import android.webkit.CookieManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import com.videodownloader.imgurvideodownloader.R;

/**
 * A preference click action picked by kind. Kind 14 (the settings' "clear sign-in" row) ends the
 * web sign-in session: the web views' cookies are removed, and a toast confirms it.
 */
public final class ClickAction implements Preference.OnPreferenceClickListener {

    public final int kind;
    public final Fragment fragment;
    public final Preference preference;

    public ClickAction(int kind, Fragment fragment, Preference preference) {
        this.kind = kind;
        this.fragment = fragment;
        this.preference = preference;
    }

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        if (kind == 14) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            cookieManager.flush();
            if (fragment.getContext() != null) {
                Toast.makeText(fragment.getContext(), R.string.message_cleared_sign_in_session, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return false;
    }
}
