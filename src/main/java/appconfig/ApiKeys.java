package appconfig;

import app.download.helpers.ImageLoader;

/**
 * The Twitch client ids, one per key set: the default one, the social flavour's one and the
 * alternate ("_kc") one. They are the app's hidden configuration, kept in ImageLoader.
 */
public final class ApiKeys {

    private ApiKeys() {
    }

    public static String defaultClientId() {
        return ImageLoader.getDefaultClientId();
    }

    public static String socialClientId() {
        return ImageLoader.getSocialClientId();
    }

    public static String alternateClientId() {
        return ImageLoader.getKcClientId();
    }
}
