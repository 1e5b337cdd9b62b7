package com.quatera.lib.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list row's ad slot: the row's adContainer view group, shown only while an ad is bound to it.
 * expanded asks for the large (big media) ad layout.
 */
public class AdContainer extends NativeAdDisplay {
    public final ViewGroup container;

    public boolean expanded;

    public AdContainer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public ViewGroup getAdParent() {
        return container;
    }

    @Override
    public void setAdVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (container.getVisibility() != visibility) {
            container.setVisibility(visibility);
        }
    }
}
