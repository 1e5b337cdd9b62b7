package errors;

/**
 * Raised when the scraped page says its media is restricted; the message is the page.
 */
public class RestrictedMediaException extends RuntimeException {

    public RestrictedMediaException(String message) {
        super(message);
    }
}
