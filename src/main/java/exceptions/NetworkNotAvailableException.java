package exceptions;

/**
 * Raised when no network is available for a request; such errors are not retried.
 */
public class NetworkNotAvailableException extends RuntimeException {
}
