package resources;

/**
 * The kind of service a media url belongs to when no url-specific selector exists, as chosen by
 * ServiceResolver.resolveServiceType: 0 booyah, 1 imgur, 2 kick, 3 nimo tv, 4 omlet, 5 reddit,
 * 6 tiktok, 7 triller, 8 none of these.
 */
public final class UrlResource {

    public final int kind;

    public UrlResource(int kind) {
        this.kind = kind;
    }

    /**
     * The encrypted WebView script for this kind of service, used when a url has no selector of
     * its own. The scripts are the app's hidden configuration and are not part of the source, so
     * this is empty for every kind.
     */
    public String webviewScript() {
        return "";
    }
}
