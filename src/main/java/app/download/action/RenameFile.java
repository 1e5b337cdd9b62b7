/*
 * Immutable ConfigLoadedEvent pairing a task id with a new file name, stored without a null check.
 */
package app.download.action;

public final class RenameFile implements ConfigLoadedEvent {
    public final int taskId;
    public final String fileName;
    public RenameFile(int taskId, String fileName) {
        this.taskId = taskId;
        this.fileName = fileName;
    }
}
