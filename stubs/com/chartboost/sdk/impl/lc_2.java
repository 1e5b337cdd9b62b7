// Stand-in for an internal class of the Chartboost SDK, which no registry here serves.
package com.chartboost.sdk.impl;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the SDK's ad container view. */
public class lc_2 extends FrameLayout {
    public lc_2(Context context) {
        super(context);
    }
}
