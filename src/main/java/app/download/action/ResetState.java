/*
 * Field-less ConfigLoadedEvent; its type alone signals resetting state.
 */
package app.download.action;

public final class ResetState implements ConfigLoadedEvent {
}
