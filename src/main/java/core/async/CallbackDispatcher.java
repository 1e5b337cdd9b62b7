/*
 * Routes completion of a t_2 task to one stored listener on a given executor. Each of the three
 * constructors fixes kind (0, 1 or 2) together with the listener type, and dispatch() picks the
 * path from kind. Kind 0 posts whenever a listener exists, while kinds 1 and 2 first check
 * task.g() and post only for false or true respectively. The actual callback runs inside a
 * DispatchRunnable built with selector 12, 13 or 14 and this dispatcher.
 */
package core.async;

import androidx.emoji2.text.t_2;

import callbacks.OnCompleteListener;

import executor.ModeExecutor;

import shared.DispatchRunnable;

import java.util.concurrent.Executor;

public final class CallbackDispatcher implements TaskCompletionListener {
    // Selects the listener type and the dispatch path taken for it
    public final int kind;
    /**
     * Guards each read of listener; the executor call comes after the lock is released, so no
     * listener code ever runs while it is held.
     */
    public final Object lock;
    public final Executor executor;
    public final Object listener;

    public CallbackDispatcher(ModeExecutor executor, OnCompleteListener listener) {
        this.kind = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CallbackDispatcher(Executor executor, FailureListener listener) {
        this.kind = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    public CallbackDispatcher(Executor executor, SuccessListener listener) {
        this.kind = 2;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Returns without posting when task.g() is true, and also when no listener is stored.
     */
    private final void notifyFailure(t_2 task) {
        if (task.g()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new DispatchRunnable(13, this, task));
    }

    /**
     * The mirror of notifyFailure: it posts only when task.g() is true, so for any one g() result
     * just one of the two paths fires.
     */
    private final void notifySuccess(t_2 task) {
        if (!task.g()) {
            return;
        }
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new DispatchRunnable(14, this, task));
    }

    /**
     * Expects kind 0 to have been paired with an OnCompleteListener, 1 with a FailureListener and
     * 2 with a SuccessListener, as the constructors guarantee.
     */
    public final void dispatch(t_2 task) {
        switch (this.kind) {
            case 0:
                synchronized (this.lock) {
                    if (this.listener == null) {
                        return;
                    }
                }
                // Unlike kinds 1 and 2, this path skips the g() check and posts for every task.
                this.executor.execute(new DispatchRunnable(12, this, task));
                return;
            case 1:
                notifyFailure(task);
                return;
            default:
                notifySuccess(task);
                return;
        }
    }
}
