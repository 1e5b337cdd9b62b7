/*
 * Adapts SwipeRefreshLayout to the RefreshController interface: allowing refresh maps to
 * setEnabled, the listener goes to setOnRefreshListener, and spinner colors are applied once
 * inflation finishes.
 */
package com.code.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.videodownloader.imgurvideodownloader.R;

import runtime.Intrinsics;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import liststate.RefreshController;

public final class RefreshLayout extends SwipeRefreshLayout implements RefreshController {
    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void setAllowRefresh(boolean allow) {
        // A disabled SwipeRefreshLayout does not react to the pull gesture, so false stops
        // refreshes from being triggered by swiping.
        setEnabled(allow);
    }

    @Override
    public void setRefreshListener(OnRefreshListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        setOnRefreshListener(listener);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // The spinner cycles through these four colors in order, so the primary color appears
        // three times out of four.
        setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorPrimary);
        setProgressBackgroundColorSchemeResource(R.color.colorRefreshBackground);
    }
}
