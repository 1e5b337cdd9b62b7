/*
 * Immutable ConfigLoadedEvent naming one task to cancel by integer id.
 */
package app.download.action;

public final class CancelTask implements ConfigLoadedEvent {
    public final int taskId;
    public CancelTask(int taskId) {
        this.taskId = taskId;
    }
}
