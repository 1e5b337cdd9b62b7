package sync;

/**
 * Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection (not served by any
 * registry): a block run under the event store's guard.
 */
public interface GuardedBlock {
    Object execute();
}
