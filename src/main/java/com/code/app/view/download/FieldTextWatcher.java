package com.code.app.view.download;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.databinding.DownloadInputBinding;
import app.download.helpers.DownloadHelper;

/**
 * In mode 0 the owner is a DownloadInputBinding. In any other mode it is a TextInputLayout.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final int mode;
    public final Object owner;

    @Override
    public final void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode) {
            // Visibility is recomputed on every change, so the reload button follows the field's
            // current text and flag.
            case 0:
                ((DownloadInputBinding) this.owner).inputView.getIbInfoReload()
                        .setVisibility(text == null || kotlin.text.q_2.T(text) || DownloadHelper.isImgurSource()
                                ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable p0) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // Other modes refresh the layout after each edit: its label state (redone when its
                // drawable state is refreshed) and, when it has one, its placeholder. The counter
                // follows the layout's own watcher.
                TextInputLayout layout = (TextInputLayout) this.owner;
                layout.refreshDrawableState();
                if (layout.getPlaceholderText() != null) {
                    layout.setPlaceholderText(layout.getPlaceholderText());
                }
        }
    }

    public FieldTextWatcher(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
