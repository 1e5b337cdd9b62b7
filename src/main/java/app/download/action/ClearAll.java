/*
 * Field-less ConfigLoadedEvent; its type alone signals clearing everything.
 */
package app.download.action;

public final class ClearAll implements ConfigLoadedEvent {
}
