package configstore;

import configs.ConfigContainer;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for Firebase Remote Config's ConfigContainer as built by setDefaultsAsync
 * (firebase-config, not on the app's class path): config values with the time they were fetched,
 * the A/B test experiments, the personalization metadata and the template version.
 */
public class ConfigSnapshot extends ConfigContainer {
    /** The fetch time given to values that were never fetched. */
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final Date fetchTime;
    public final JSONArray abtExperiments;
    public final JSONObject personalizationMetadata;
    public final long templateVersion;

    public ConfigSnapshot(JSONObject configsJson, Date fetchTime, JSONArray abtExperiments,
            JSONObject personalizationMetadata, long templateVersion) throws org.json.JSONException {
        super(configsJson);
        this.fetchTime = fetchTime;
        this.abtExperiments = abtExperiments;
        this.personalizationMetadata = personalizationMetadata;
        this.templateVersion = templateVersion;
    }
}
