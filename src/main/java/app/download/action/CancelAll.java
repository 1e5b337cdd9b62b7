package app.download.action;

/**
 * Asks the download processor to cancel every download it tracks.
 */
public final class CancelAll implements ConfigLoadedEvent {
}
