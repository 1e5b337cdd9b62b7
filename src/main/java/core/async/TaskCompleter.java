/*
 * Completes the t_2 it owns exactly once, with either a result or an exception. The flag a is
 * tested and set under the task's lock b, so the first call wins and any later call returns
 * silently. Only the winner then calls l(task) on task.c, outside the lock.
 */
package core.async;

import androidx.emoji2.text.t_2;

public final class TaskCompleter {
    public final t_2 task = new t_2();

    public final void setException(Exception exception) {
        t_2 task = this.task;
        synchronized (task.b) {
            // A second completion, whether by result or by exception, stops here, so the first
            // stored outcome is never overwritten.
            if (task.a) {
                return;
            }
            task.a = true;
            task.e = exception;
        }
        ((com.bumptech.glide.manager.t_2) task.c).l(task);
    }

    public final void setResult(Object obj) {
        t_2 task = this.task;
        synchronized (task.b) {
            if (task.a) {
                return;
            }
            task.a = true;
            task.d = obj;
        }
        ((com.bumptech.glide.manager.t_2) task.c).l(task);
    }
}
