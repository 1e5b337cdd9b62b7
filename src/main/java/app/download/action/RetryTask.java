/*
 * Immutable ConfigLoadedEvent naming one task to retry by integer id.
 */
package app.download.action;

public final class RetryTask implements ConfigLoadedEvent {
    public final int taskId;
    public RetryTask(int taskId) {
        this.taskId = taskId;
    }
}
