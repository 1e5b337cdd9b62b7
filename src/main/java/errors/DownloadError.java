package errors;

/**
 * A failed download, with the HTTP status code of the last response (-1 when there was none).
 */
public class DownloadError extends Exception {

    public final int httpCode;

    public DownloadError(Throwable cause, int httpCode) {
        super(cause != null ? cause.getMessage() : null, cause);
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
