package executor;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * The thread a use case hands its results back on (the UI thread in this app): use cases
 * subscribe on their work scheduler and observe on this one.
 */
public interface PostExecutionThread {

    Scheduler getScheduler();
}
