package com.quatera.lib.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A place a native ad is shown in. A source first binds the ad layout it wants (bindLayout), then
 * puts the loaded ad view into that layout (adLayout).
 */
public abstract class NativeAdDisplay {
    /** Set once a source has started filling this display. */
    public boolean adRequested;

    /** The ad layout bound last; the ad view is placed in it. */
    public ViewGroup adLayout;

    /** The view group the ad layout is placed in. */
    public abstract ViewGroup getAdParent();

    public abstract void setAdVisible(boolean visible);

    /** Replaces the display's content with a fresh copy of layoutId for the ad of request. */
    public void bindLayout(Object request, int layoutId) {
        ViewGroup parent = getAdParent();
        parent.removeAllViews();
        View layout = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        parent.addView(layout);
        adLayout = layout instanceof ViewGroup ? (ViewGroup) layout : parent;
    }
}
