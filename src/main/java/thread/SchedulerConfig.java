package thread;

import executor.PostExecutionThread;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * The UI thread as the post-execution thread: use case results are delivered on the main looper.
 */
public final class SchedulerConfig implements PostExecutionThread {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
