package app.download.action;

/**
 * A command for the download manager. Each class in this package is one kind of command;
 * DownloadCommandProcessor dispatches on the class and holds commands back until the
 * download configuration has loaded.
 */
public interface ConfigLoadedEvent {
}
