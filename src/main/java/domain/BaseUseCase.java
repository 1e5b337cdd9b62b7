package domain;

import executor.PostExecutionThread;

import files.FileSource;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function2;

/**
 * A use case: execute builds the stream from the repository, does the work on the scheduler and
 * hands the result (or the error) to the observer on the post-execution thread. Every running
 * execution is held in disposables, so disposing them cancels the work still pending.
 */
public abstract class BaseUseCase {
    public final FileSource scheduler;
    public final PostExecutionThread postExecutionThread;
    public final Object repository;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BaseUseCase(FileSource scheduler, PostExecutionThread postExecutionThread, Object repository) {
        this.scheduler = scheduler;
        this.postExecutionThread = postExecutionThread;
        this.repository = repository;
    }

    /**
     * The observer receives (value, null) for each value and (null, error) once on failure, also
     * when building the stream fails (it is built on subscription). The returned subscription stops
     * this execution alone when disposed.
     */
    public final Disposable execute(UseCaseFunction params, Function2 observer) {
        Flowable flowable = Flowable.defer(() -> params.execute(repository))
                .subscribeOn(scheduler)
                .observeOn(postExecutionThread.getScheduler());
        Disposable disposable = flowable.subscribe(
                value -> observer.invoke(value, null),
                error -> observer.invoke(null, error));
        disposables.add(disposable);
        return disposable;
    }

    /**
     * Disposes every execution still running; the observers of those receive nothing more.
     */
    public final void cancel() {
        disposables.dispose();
    }
}
