package executors;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' direct executor (TaskExecutors.DIRECT, not on the app's class path):
 * runs each command at once on the calling thread.
 */
public final class ImmediateExecutor implements Executor {
    public static final ImmediateExecutor INSTANCE = new ImmediateExecutor();

    private ImmediateExecutor() {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
