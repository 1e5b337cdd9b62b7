package errors;

/**
 * Carries the message of an error that ended a fetch (for example a page that could not be
 * parsed) without its original type, so callers see it as a plain failure.
 */
public class WrappedException extends RuntimeException {

    public WrappedException(String message) {
        super(message);
    }
}
