package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Stand-in for Play services' Tasks (play-services-tasks): makes tasks. */
public final class Tasks {
    private Tasks() {
    }

    /** A task that runs the callable on the executor and completes with its value. */
    public static <TResult> Task<TResult> call(Executor executor, Callable<TResult> callable) {
        Task<TResult> task = new Task<>();
        executor.execute(() -> {
            try {
                task.trySetResult(callable.call());
            } catch (Exception e) {
                task.trySetException(e);
            }
        });
        return task;
    }

    /** A task already completed with the result. */
    public static <TResult> Task<TResult> forResult(TResult result) {
        Task<TResult> task = new Task<>();
        task.trySetResult(result);
        return task;
    }

    /** A task already failed with the exception. */
    public static <TResult> Task<TResult> forException(Exception exception) {
        Task<TResult> task = new Task<>();
        task.trySetException(exception);
        return task;
    }
}
