package flavor;

/**
 * The build flavour of the app. This build is the "imgur" flavour; a flavour whose name carries
 * "_kc" talks to the Twitch API with the alternate client id (the same test as
 * DownloadHelper.isImgurSource()).
 */
public final class AppFlavor {

    public static final String NAME = "imgur";

    public final String name;

    public AppFlavor() {
        this.name = NAME;
    }

    public static boolean useAlternateKey() {
        return NAME.contains("_kc");
    }
}
