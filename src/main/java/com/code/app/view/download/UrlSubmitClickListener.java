/*
 * Reruns the URL lookup when clicked. It reads the text from the input field and sends YouTube
 * addresses to showUnsupportedYoutube. For any other non-empty text, it empties the input view's
 * file list, calls fetchUrlInfo and shows a short retrying toast. Both switch branches run the
 * same steps, so mode does not change the behaviour.
 */
package com.code.app.view.download;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.videodownloader.imgurvideodownloader.R;

import java.util.ArrayList;

import app.databinding.DownloadInputBinding;

public final class UrlSubmitClickListener implements View.OnClickListener {

    /**
     * Only picks the switch branch; mode 0 and every other value do the same work.
     */
    public final int mode;
    public final DownloadInputBinding contentView;
    public final DownloadInputFragment inputFragment;

    public UrlSubmitClickListener(DownloadInputBinding contentView, DownloadInputFragment inputFragment, int mode) {
        this.mode = mode;
        this.contentView = contentView;
        this.inputFragment = inputFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                String url = contentView.root.getEtDownloadURL().getText().toString();
                // The YouTube check comes before the length check, so a YouTube URL is never
                // fetched. Empty text matches neither branch and the click does nothing.
                if (DownloadInputFragment.isYoutubeUrl(url)) {
                    inputFragment.showUnsupportedYoutube(url);
                } else if (url.length() > 0) {
                    // Clear the previous results and fetch the URL again
                    DownloadInputView inputView = inputFragment.inputView;
                    if (inputView != null) {
                        // A new empty list replaces the old results. When inputView is null this
                        // step is skipped, but the fetch still runs.
                        inputView.setFileList(new ArrayList<>());
                    }
                    inputFragment.fetchUrlInfo(url);
                    Context ctx = inputFragment.getActivityContext();
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(ctx, R.string.message_retrying, 0).show();
                }
                return;
            }
            // Runs the same steps as case 0.
            default: {
                String url = contentView.root.getEtDownloadURL().getText().toString();
                if (DownloadInputFragment.isYoutubeUrl(url)) {
                    inputFragment.showUnsupportedYoutube(url);
                } else if (url.length() > 0) {
                    // Clear the previous results and fetch the URL again
                    DownloadInputView inputView = inputFragment.inputView;
                    if (inputView != null) {
                        inputView.setFileList(new ArrayList<>());
                    }
                    inputFragment.fetchUrlInfo(url);
                    Context ctx = inputFragment.getActivityContext();
                    Toast.makeText(ctx, R.string.message_retrying, 0).show();
                }
                return;
            }
        }
    }
}
