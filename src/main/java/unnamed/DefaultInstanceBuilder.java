/*
 * c_2 builder started from DefaultInstanceMessage.DEFAULT_INSTANCE, with no members of its own.
 */
package unnamed;

import com.google.protobuf.c0_2;

public final class DefaultInstanceBuilder extends c0_2 {
    public DefaultInstanceBuilder() {
        super(DefaultInstanceMessage.DEFAULT_INSTANCE);
    }
}
