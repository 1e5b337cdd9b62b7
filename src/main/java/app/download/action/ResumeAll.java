package app.download.action;

/**
 * Asks the download processor to resume every download it tracks.
 */
public final class ResumeAll implements ConfigLoadedEvent {
}
