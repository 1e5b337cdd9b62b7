/*
 * c_2 builder started from UniversalRequest.DEFAULT_INSTANCE, with no members of its own.
 */
package unnamed;

import com.google.protobuf.c0_2;

public final class UniversalRequestBuilder extends c0_2 {
    public UniversalRequestBuilder() {
        super(UniversalRequest.DEFAULT_INSTANCE);
    }
}
