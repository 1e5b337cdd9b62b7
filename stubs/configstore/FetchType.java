package configstore;

/**
 * Stand-in for Firebase Remote Config's ConfigFetchHandler.FetchType (firebase-config, not on the
 * app's class path): what started a fetch, sent in the fetch-type header.
 */
public enum FetchType {
    BASE("BASE"),
    REALTIME("REALTIME");

    private final String value;

    FetchType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
