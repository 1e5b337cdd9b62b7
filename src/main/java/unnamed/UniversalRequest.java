/*
 * Protobuf message type whose only field, universalRequestMap_, starts at z0_2.b. As in
 * DataMessage, k switches on the e0_2 ordinal to return the default instance, new messages, new
 * UniversalRequestBuilder objects or one shared d0_2 created lazily.
 */
package unnamed;

import com.google.protobuf.d0_2;
import com.google.protobuf.e0_2;
import com.google.protobuf.f0_2;
import com.google.protobuf.n1_2;
import com.google.protobuf.z0_2;

public final class UniversalRequest extends f0_2 {
    public static volatile d0_2 PARSER;
    public static final UniversalRequest DEFAULT_INSTANCE = new UniversalRequest();
    public z0_2 universalRequestMap_ = z0_2.b;

    static {
        f0_2.v(UniversalRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object k(e0_2 method) {
        switch (method.ordinal()) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The field name is followed by the shared definition from MapEntryDefinitions,
                // and the string has to match the field declared above.
                Object[] objArr = new Object[]{"universalRequestMap_", MapEntryDefinitions.MAP_ENTRY_DEFINITION};
                return new n1_2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new UniversalRequest();
            case 4:
                return new UniversalRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read skips locking once PARSER is set; the second read inside
                // synchronized stops two racing threads from each creating a d0_2.
                d0_2 parser = PARSER;
                if (parser == null) {
                    synchronized (UniversalRequest.class) {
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
