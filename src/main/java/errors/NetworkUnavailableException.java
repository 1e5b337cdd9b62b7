package errors;

import java.io.IOException;

/**
 * Raised when content is requested while the device has no network connection.
 */
public class NetworkUnavailableException extends IOException {

    public NetworkUnavailableException(String message) {
        super(message);
    }

    public NetworkUnavailableException(Throwable cause) {
        super(cause);
    }
}
