/*
 * Field-less ConfigLoadedEvent; its type alone requests stopping everything.
 */
package app.download.action;

public final class StopAll implements ConfigLoadedEvent {
}
