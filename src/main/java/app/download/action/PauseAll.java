/*
 * Field-less ConfigLoadedEvent; its type alone requests pausing all.
 */
package app.download.action;

public final class PauseAll implements ConfigLoadedEvent {
}
