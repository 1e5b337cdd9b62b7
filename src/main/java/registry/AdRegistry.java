package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the ads that have finished loading, one per placement id; a later ad for the same id
 * replaces the earlier one.
 */
public final class AdRegistry {

    public final Map<String, Object> loadedAds = new ConcurrentHashMap<>();
}
