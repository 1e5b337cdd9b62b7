package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.util.TypedValue;

/**
 * App helpers that R8 merged under this short name: h converts density-independent pixels to
 * pixels.
 */
public final class k_2 {
    private k_2() {
    }

    /** dp in pixels for the context's display density. */
    public static int h(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
