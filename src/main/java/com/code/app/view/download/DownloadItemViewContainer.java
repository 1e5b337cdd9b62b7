/*
 * LinearLayout wrapper that, once inflated, finds its child with id downloadItemView and keeps it
 * as a DownloadItemView for callers to update. The getter throws IllegalStateException until
 * onFinishInflate has stored that child.
 */
package com.code.app.view.download;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.videodownloader.imgurvideodownloader.R;

public final class DownloadItemViewContainer extends LinearLayout {
    public DownloadItemViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadItemView downloadItemView;

    public final DownloadItemView getDownloadItemView() {
        DownloadItemView downloadItemView = this.downloadItemView;
        if (downloadItemView != null) return downloadItemView;
        throw new IllegalStateException("lateinit property downloadItemView has not been initialized");
    }

    public final void setDownloadItemView(DownloadItemView downloadItemView) {
        this.downloadItemView = downloadItemView;
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // A child of another type throws ClassCastException here. A missing id stores null, and
        // the getter then throws.
        View downloadItemViewView = findViewById(R.id.downloadItemView);
        setDownloadItemView((DownloadItemView) downloadItemViewView);
    }
}
