package app.download.action;

/**
 * Asks the download processor to delete every download it tracks.
 */
public final class DeleteAll implements ConfigLoadedEvent {
}
