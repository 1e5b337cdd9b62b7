package blocking;

/**
 * Raised when a scrape lands on one of the parser's error URLs.
 */
public class BlockedUrlException extends RuntimeException {

    public BlockedUrlException(String message) {
        super(message);
    }
}
