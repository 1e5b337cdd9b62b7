package transport;

/**
 * Stand-in for Firebase datatransport's TransportContext (not served by any registry): which
 * backend an upload goes to.
 */
public interface TaskContext {
}
