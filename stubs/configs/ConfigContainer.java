package configs;

import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer (firebase-config, not on the app's class
 * path): one set of config values, key to string value, held as a JSON object.
 */
public class ConfigContainer {
    /** The config values, key to value. */
    public final JSONObject configsJson;

    public ConfigContainer(JSONObject configsJson) {
        this.configsJson = configsJson;
    }
}
