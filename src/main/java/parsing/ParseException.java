package parsing;

/**
 * Fetched content that could not be parsed; the retry rules give up on it at once.
 */
public class ParseException extends RuntimeException {
}
