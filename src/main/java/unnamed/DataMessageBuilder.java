/*
 * Builder for DataMessage, started from the shared default instance. setData calls d(), then
 * stores a non-null value in data_ of the message held in c.
 */
package unnamed;

import com.google.protobuf.c0_2;
import com.google.protobuf.k_2;

public final class DataMessageBuilder extends c0_2 {
    public DataMessageBuilder() {
        super(DataMessage.DEFAULT_INSTANCE);
    }

    public final void setData(k_2 value) {
        d();
        DataMessage message = (DataMessage) this.c;
        // Rejects null values.
        value.getClass();
        message.data_ = value;
    }
}
