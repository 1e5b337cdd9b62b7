/*
 * Subclass of i_2 whose only constructor passes null to its superclass.
 */
package core.async;

import com.bumptech.glide.i_2;

public final class DefaultRequestOptions extends i_2 {
    protected DefaultRequestOptions() {
        super(null);
    }
}
