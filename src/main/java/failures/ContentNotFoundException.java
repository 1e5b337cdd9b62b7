package failures;

/**
 * Raised when no content is found for a page after all fallbacks.
 */
public class ContentNotFoundException extends RuntimeException {

    public ContentNotFoundException(String message) {
        super(message);
    }
}
