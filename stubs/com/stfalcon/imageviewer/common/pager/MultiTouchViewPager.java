// Stand-in for the image viewer library's pager (com.stfalcon.imageviewer, which no registry here serves).
package com.stfalcon.imageviewer.common.pager;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

/** The library's view pager; c0 tells whether it is idle (neither dragged nor settling). */
public class MultiTouchViewPager extends ViewPager {
    public boolean c0 = true;

    public MultiTouchViewPager(Context context) {
        super(context);
    }
}
