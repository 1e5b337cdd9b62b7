package com.quatera.lib.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * A native ad slot outside a list (the empty-list message's ad container).
 */
public class NativeAdView extends NativeAdDisplay {
    public final ViewGroup container;

    public NativeAdView(ViewGroup container) {
        this.container = container;
    }

    @Override
    public ViewGroup getAdParent() {
        return container;
    }

    @Override
    public void setAdVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Whether a native ad has been placed in this slot. */
    public boolean hasAd() {
        return adRequested && adLayout != null && adLayout.getChildCount() > 0;
    }
}
