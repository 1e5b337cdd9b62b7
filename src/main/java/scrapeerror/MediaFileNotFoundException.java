package scrapeerror;

/**
 * Raised when a finished scrape found no media file.
 */
public class MediaFileNotFoundException extends RuntimeException {

    public MediaFileNotFoundException(String message) {
        super(message);
    }
}
