package androidx.appcompat.app;

import androidx.room.TransactionExecutor;

import java.util.concurrent.Executor;

/**
 * A serial executor (AppCompat's SerialExecutor, merged with Room's TransactionExecutor): tasks run
 * one after another on the wrapped executor. Hands on to Room's TransactionExecutor.
 */
public final class u0_2 implements Executor {
    private final Executor executor;

    public u0_2(Executor executor) {
        this.executor = executor instanceof TransactionExecutor ? executor : new TransactionExecutor(executor);
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
