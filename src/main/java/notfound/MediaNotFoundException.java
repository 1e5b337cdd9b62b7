package notfound;

/**
 * Raised when the page or the media a URL points to cannot be found.
 */
public class MediaNotFoundException extends RuntimeException {

    public MediaNotFoundException(String message) {
        super(message);
    }
}
