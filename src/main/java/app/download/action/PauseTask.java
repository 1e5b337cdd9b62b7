/*
 * Immutable ConfigLoadedEvent naming one task to pause by integer id.
 */
package app.download.action;

public final class PauseTask implements ConfigLoadedEvent {
    public final int taskId;
    public PauseTask(int taskId) {
        this.taskId = taskId;
    }
}
