/*
 * Immutable ConfigLoadedEvent naming one task to delete by integer id.
 */
package app.download.action;

public final class DeleteTask implements ConfigLoadedEvent {
    public final int taskId;
    public DeleteTask(int taskId) {
        this.taskId = taskId;
    }
}
