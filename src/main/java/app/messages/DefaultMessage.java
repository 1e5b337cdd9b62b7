/*
 * Passes MessageType.DEFAULT_INSTANCE to the superclass constructor; nothing more.
 */
package app.messages;

import com.google.protobuf.c0_2;

public final class DefaultMessage extends c0_2 {
    public DefaultMessage() {
        super(MessageType.DEFAULT_INSTANCE);
    }
}
