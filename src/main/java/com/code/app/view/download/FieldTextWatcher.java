package com.code.app.view.download;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import app.databinding.DownloadInputBinding;
import settings.UiFlags;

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
                        .setVisibility(text == null || kotlin.text.q_2.T(text) || UiFlags.isInfoReloadDisabled()
                                ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void afterTextChanged(Editable p0) {
        switch (this.mode) {
            case 0:
                break;
            default:
                // Other modes refresh the layout after each edit. n and u run only when l and t
                // are set.
                TextInputLayout layout = (TextInputLayout) this.owner;
                layout.t(!layout.y0, false);
                if (layout.l) {
                    layout.n(p0);
                }
                if (layout.t) {
                    layout.u(p0);
                }
        }
    }

    public FieldTextWatcher(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
