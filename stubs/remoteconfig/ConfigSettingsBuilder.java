package remoteconfig;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings.Builder (firebase-config, not
 * on the app's class path) as the app's startup code names it; its values are those of
 * {@link hd.j_2}, which the app's settings lambda fills.
 */
public class ConfigSettingsBuilder extends hd.j_2 {
}
