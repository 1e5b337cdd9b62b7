package engine;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.Request} (Fetch2 is not served) under the name the
 * app's callbacks cast to: every download request is one.
 */
public interface EngineRequest {
    int getId();

    String getUrl();

    String getFile();
}
