/*
 * Reads the bundled defaults XML into a map once, at construction, and stores it as the default
 * config. The activated cache is not loaded from disk and starts empty. Firebase Remote Config, by
 * contrast, restores the last activated values from storage.
 */
package remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.videodownloader.imgurvideodownloader.R;

import configs.ConfigContainer;
import configs.ConfigGetParameterHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config, not on the app's
 * class path). There is no remote server: the defaults are the app's own
 * res/xml/remote_config_defaults.xml, read when the instance is made, and a fetch-and-activate
 * activates those same defaults. Values are read through {@link #getHandler}.
 */
public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    private final AtomicReference<ConfigContainer> activatedConfigsCache = new AtomicReference<>();
    private final AtomicReference<ConfigContainer> defaultConfigsCache = new AtomicReference<>();

    /** Reads values: activated first, then defaults. */
    public final ConfigGetParameterHandler getHandler =
            new ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache);

    public FirebaseRemoteConfig(Context context) {
        defaultConfigsCache.set(new ConfigContainer(new JSONObject(readDefaults(context))));
    }

    /** The key/value entries of the defaults XML (<defaultsMap><entry><key/><value/></entry>...). */
    private static Map<String, String> readDefaults(Context context) {
        Map<String, String> map = new HashMap<>();
        Resources resources = context.getResources();
        if (resources == null) {
            Log.e(TAG, "Could not find the resources of the current context while trying to set defaults from an XML.");
            return map;
        }
        try {
            XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
            String tagName = null;
            String key = null;
            String value = null;
            for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                if (eventType == XmlPullParser.START_TAG) {
                    tagName = xml.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    if (xml.getName().equals("entry")) {
                        if (key != null && value != null) {
                            map.put(key, value);
                        } else {
                            Log.w(TAG, "An entry in the defaults XML has an invalid key and/or value tag.");
                        }
                        key = null;
                        value = null;
                    }
                    tagName = null;
                } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                    if (tagName.equals("key")) {
                        key = xml.getText();
                    } else if (tagName.equals("value")) {
                        value = xml.getText();
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e(TAG, "Encountered an error while parsing the defaults XML file.", e);
        }
        return map;
    }
}
