/*
 * Passes the t_2 superclass a q_2 built from DefaultFactoryProvider.INSTANCE, the key "identity"
 * and the given preferences.
 */
package app.di2;

import com.onesignal.common.modeling.q_2;
import com.onesignal.common.modeling.t_2;

import org.json.JSONException;

import preferences.PreferencesService;

public final class IdentityModelStore extends t_2 {
    public IdentityModelStore(PreferencesService prefs) throws JSONException {
        super(new q_2(DefaultFactoryProvider.INSTANCE, "identity", prefs));
    }
}
