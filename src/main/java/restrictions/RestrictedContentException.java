package restrictions;

/**
 * Raised when the scraped page says its content is restricted or needs a login; the message is the scraped result.
 */
public class RestrictedContentException extends RuntimeException {

    public RestrictedContentException(String message) {
        super(message);
    }
}
