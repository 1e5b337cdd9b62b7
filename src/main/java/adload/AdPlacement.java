package adload;

/**
 * A place in the app where an ad is shown, known by its id.
 */
public final class AdPlacement {

    public final String id;

    public AdPlacement(String id) {
        this.id = id;
    }
}
