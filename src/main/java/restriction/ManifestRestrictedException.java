package restriction;

/**
 * Raised when the scraped result carries the manifest_restricted marker; the message is the result.
 */
public class ManifestRestrictedException extends RuntimeException {

    public ManifestRestrictedException(String message) {
        super(message);
    }
}
