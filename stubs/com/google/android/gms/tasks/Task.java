package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' Task (play-services-tasks, not on the app's class path): the result
 * of an asynchronous operation. It completes once, with a result or an exception; listeners and
 * continuations added before or after that run once it is complete, on the executor given (or on
 * the completing thread when none is given).
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> whenComplete = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /** Completes the task with a result; a task that is already complete stays as it is. */
    public boolean trySetResult(TResult value) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            toRun = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }

    /** Completes the task with a failure; a task that is already complete stays as it is. */
    public boolean trySetException(Exception failure) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = failure;
            toRun = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
        return true;
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** The result; throws when the task is not complete or failed. */
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** The failure, or null when the task is not complete or succeeded. */
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    private void whenComplete(Executor executor, Runnable runnable) {
        Runnable onExecutor = executor == null ? runnable : () -> executor.execute(runnable);
        synchronized (lock) {
            if (!complete) {
                whenComplete.add(onExecutor);
                return;
            }
        }
        onExecutor.run();
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(null, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenComplete(executor, () -> listener.onComplete(this));
        return this;
    }

    /** Tells the listener the result once the task succeeds; a failure is not reported to it. */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(null, () -> {
            if (getException() == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    /** Tells the listener the failure once the task fails; a success is not reported to it. */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(null, () -> {
            Exception failure = getException();
            if (failure != null) {
                listener.onFailure(failure);
            }
        });
        return this;
    }

    /** A task completed by the continuation's task when this one succeeds; a failure is passed on. */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor,
            SuccessContinuation<? super TResult, TContinuationResult> continuation) {
        Task<TContinuationResult> next = new Task<>();
        whenComplete(executor, () -> {
            Exception failure = getException();
            if (failure != null) {
                next.trySetException(failure);
                return;
            }
            try {
                Task<TContinuationResult> inner = continuation.then(result);
                if (inner == null) {
                    next.trySetException(new NullPointerException("Continuation returned null"));
                } else {
                    inner.passOn(next);
                }
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    /** A task completed by the task the continuation returns, whatever the outcome of this one. */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor,
            Continuation<TResult, Task<TContinuationResult>> continuation) {
        Task<TContinuationResult> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                Task<TContinuationResult> inner = continuation.then(this);
                if (inner == null) {
                    next.trySetException(new NullPointerException("Continuation returned null"));
                } else {
                    inner.passOn(next);
                }
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    /** A task completed with the continuation's value, whatever the outcome of this one. */
    public <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor,
            Continuation<TResult, TContinuationResult> continuation) {
        Task<TContinuationResult> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        return next;
    }

    private void passOn(Task<TResult> target) {
        whenComplete(null, () -> {
            Exception failure = getException();
            if (failure != null) {
                target.trySetException(failure);
            } else {
                target.trySetResult(result);
            }
        });
    }
}
