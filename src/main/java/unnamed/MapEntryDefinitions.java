/*
 * Holds one shared y0_2 built from m2_2.b, m2_2.BYTES and k_2.b, which UniversalRequest passes
 * along with its field.
 */
package unnamed;

import com.google.protobuf.k_2;
import com.google.protobuf.m2_2;
import com.google.protobuf.y0_2;

public abstract class MapEntryDefinitions {
    public static final y0_2 MAP_ENTRY_DEFINITION = new y0_2(m2_2.b, m2_2.BYTES, k_2.b);
}
