package b0;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under the short name the app calls it by (getColor and the other
 * static helpers are inherited).
 */
public final class l_2 extends ContextCompat {
    private l_2() {
    }
}
