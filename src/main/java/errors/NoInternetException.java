package errors;

/**
 * Raised when a request is made while the device has no internet connection; such errors are not
 * retried.
 */
public class NoInternetException extends RuntimeException {
}
