/*
 * Field-less ConfigLoadedEvent; its type alone requests refreshing everything.
 */
package app.download.action;

public final class RefreshAll implements ConfigLoadedEvent {
}
