package util;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * An event handed to every listener of a player's listener set: {@link #invoke(Object)} makes
 * the one call on the listener given.
 */
public interface ListenerEvent extends ListenerSet.Event<Object> {

    @Override
    void invoke(Object listener);
}
