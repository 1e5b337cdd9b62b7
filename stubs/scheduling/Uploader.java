package scheduling;

import transport.TaskContext;

/**
 * Stand-in for Firebase datatransport's Uploader (not served by any registry): it hands a retry of
 * an upload to its scheduler.
 */
public class Uploader {

    /** datatransport's WorkScheduler: schedules the upload of a context as the given attempt. */
    public interface Scheduler {
        void schedule(TaskContext context, int attempt, boolean force);
    }

    public Scheduler scheduler;
}
