package files;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The work scheduler that use cases and repositories subscribe on (computation or io, see
 * scheduling.Schedulers): a Scheduler that hands everything to the RxJava scheduler it wraps.
 */
public class FileSource extends Scheduler {
    public final Scheduler scheduler;

    public FileSource(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public long now(TimeUnit unit) {
        return scheduler.now(unit);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler.scheduleDirect(run, delay, unit);
    }
}
