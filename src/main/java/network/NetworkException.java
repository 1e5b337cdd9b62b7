package network;

/**
 * A network failure while fetching content; the retry rules give up on it at once.
 */
public class NetworkException extends RuntimeException {
}
