/*
 * Handles a click on the download input screen, choosing the action from the mode given at
 * construction. Mode 0 toggles the selection of every file in the input view's adapter, mode 1
 * moves to the next image option, and any other mode moves to the previous one. Each action reads
 * the fragment's inputView at click time and does nothing when it is null. For the two image
 * options, the default preferences decide between two paths: build an alert and pass it to e_2.a,
 * or call the view directly.
 */
package com.code.app.view.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.bumptech.glide.e_2;
import com.code.app.downloader.model.FileInfo;

import listadapter.DownloadAdapter;
import prefs.PreferenceHelper;

public final class DownloadInputClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. Only 0 and 1 have their own cases; every other value takes the
     * default case.
     */
    public final int mode;
    public final DownloadInputFragment inputFragment;

    public DownloadInputClickListener(DownloadInputFragment inputFragment, int mode) {
        this.mode = mode;
        this.inputFragment = inputFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DownloadInputView inputView = inputFragment.inputView;
                if (inputView != null) {
                    DownloadAdapter adapter = inputView.adapter;
                    int selectedCount = 0;
                    // The selected count comes from adapter.items, but the total comes from
                    // getItemCount(). The two must agree for the toggle to flip correctly.
                    for (Object element : adapter.items) {
                        FileInfo it = (FileInfo) element;
                        // Counts the selected items. The check on the pre-increment throws
                        // ArithmeticException if the count would wrap past Integer.MAX_VALUE into
                        // a negative number.
                        if (it.isSelected() && ++selectedCount < 0) {
                            throw new ArithmeticException("Count overflow has happened.");
                        }
                    }

                    // Select everything unless all items are already selected, then clear the selection
                    boolean selectAll = selectedCount != inputView.adapter.getItemCount();
                    // Example: with 3 items and 2 selected, selectAll is true, so all 3 become
                    // selected. With all 3 selected, selectAll is false and all 3 are cleared. A
                    // null item from getItem is skipped.
                    int itemCount = inputView.adapter.getItemCount();
                    for (int position = 0; position < itemCount; position++) {
                        FileInfo fileInfo = (FileInfo) inputView.adapter.getItem(position);
                        if (fileInfo != null) {
                            fileInfo.setSelected(selectAll);
                        }
                    }

                    DownloadAdapter adapter1 = inputView.adapter;
                    // Rebinds every row so the new checked states are drawn.
                    adapter1.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                DownloadInputView inputView = inputFragment.inputView;
                if (inputView != null) {
                    Context ctx = inputView.getContext();
                    SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(ctx);
                    // A missing key reads as false, so the alert path runs until the preference is
                    // set to true. Only then is nextImageOption called straight away.
                    if (!preferences.getBoolean("show_next_image_prompt", false)) {
                        ctx = inputView.getContext();
                        NextImageOptionAlert alt = new NextImageOptionAlert(inputView, preferences);
                        e_2.a(ctx, null, alt);
                    } else {
                        inputView.nextImageOption();
                    }
                }
                break;
            }
            // Same flow as case 1, but with NextImageOptionAlertAlt and prevImageOption.
            default: {
                DownloadInputView inputView = this.inputFragment.inputView;
                if (inputView != null) {
                    Context context = inputView.getContext();
                    SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(context);
                    if (!preferences.getBoolean("show_next_image_prompt", false)) {
                        context = inputView.getContext();
                        NextImageOptionAlertAlt alt = new NextImageOptionAlertAlt(inputView, preferences);
                        e_2.a(context, null, alt);
                    } else {
                        inputView.prevImageOption();
                    }
                }
            }
        }

    }
}
