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
}
