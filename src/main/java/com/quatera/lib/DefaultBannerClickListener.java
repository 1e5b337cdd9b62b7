package com.quatera.lib;

import android.view.View;

/**
 * Click listener that forwards to one of DefaultBannerAdDisplayView's click handlers, chosen by {@code mode}.
 */
public final class DefaultBannerClickListener implements View.OnClickListener {

    public final int mode;

    public DefaultBannerClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the MRec handler, and every other value goes to the banner handler.
        switch (mode) {
            case 0: {
                DefaultBannerAdDisplayView.onMRecClicked(view);
                break;
            }
            default: {
                DefaultBannerAdDisplayView.onBannerClicked(view);
            }
        }
    }
}
