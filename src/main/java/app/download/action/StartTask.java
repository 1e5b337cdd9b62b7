/*
 * Immutable ConfigLoadedEvent naming one task to start by integer id.
 */
package app.download.action;

public final class StartTask implements ConfigLoadedEvent {
    public final int taskId;
    public StartTask(int taskId) {
        this.taskId = taskId;
    }
}
