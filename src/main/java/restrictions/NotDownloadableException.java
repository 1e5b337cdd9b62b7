package restrictions;

/**
 * Raised when the scraped content is of a type that cannot be downloaded. The message is the
 * request URL; code tells the kind of refusal.
 */
public class NotDownloadableException extends RuntimeException {

    public final int code;

    public NotDownloadableException(String message, int code) {
        super(message);
        this.code = code;
    }
}
