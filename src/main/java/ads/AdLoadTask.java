package ads;

/**
 * One ad load in progress: the registry that keeps the loaded ads, the placement the ad is for and
 * the ad being loaded. When the load finishes the ad is stored in the registry under the
 * placement's id.
 */
public final class AdLoadTask {

    public final Object registry;

    public final Object placement;

    public final Object ad;

    public AdLoadTask(Object registry, Object placement, Object ad) {
        this.registry = registry;
        this.placement = placement;
        this.ad = ad;
    }
}
