/*
 * Protobuf message type with one field, data_, which starts at k_2.b. Its k method answers by the
 * ordinal of the e0_2 argument, handing out the shared DEFAULT_INSTANCE, new messages, new
 * DataMessageBuilder objects, or one d0_2 that is created lazily and kept in PARSER.
 */
package unnamed;

import com.google.protobuf.d0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.k_2;
import com.google.protobuf.n1_2;

public final class DataMessage extends f0_2 {
    public static volatile d0_2 PARSER;
    public static final DataMessage DEFAULT_INSTANCE = new DataMessage();
    public k_2 data_ = k_2.b;

    static {
        f0_2.v(DataMessage.class, DEFAULT_INSTANCE);
    }

    public static DataMessageBuilder newBuilder() {
        return (DataMessageBuilder) DEFAULT_INSTANCE.j();
    }

    @Override
    public final Object k(e0_2 method) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[]{"data_"};
                // The object array names data_ by its field name, so renaming the field means
                // changing this string as well.
                return new n1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new DataMessage();
            case 4:
                return new DataMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile and is read again under the class
                // lock, so when first calls race, only one d0_2 is created and published.
                d0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new d0_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
