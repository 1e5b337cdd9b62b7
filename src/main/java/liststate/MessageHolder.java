package liststate;

/**
 * Where a list's messages go.
 */
public interface MessageHolder {
}
