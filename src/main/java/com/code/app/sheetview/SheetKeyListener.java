/*
 * Back-key handler for three kinds of dialog target, chosen by kind: 0 dismisses an h_2, 1
 * dismisses a SheetView, and any other kind drives the pager view of a d_2 dialog. A handled Back
 * release returns true, which consumes the event.
 */
package com.code.app.sheetview;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.stfalcon.imageviewer.viewer.view.m_2;

import na.h_2;

public final class SheetKeyListener implements DialogInterface.OnKeyListener {

    /**
     * Its runtime type must match kind; a mismatch throws ClassCastException when a key arrives.
     */
    public final Object target;
    public final int kind;

    public SheetKeyListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        switch (kind) {
            case 0 -> {
                h_2 dialog = (h_2) target;
                int defaultFlag = SheetView.DEFAULT_FLAG;
                ya.d_2.n(dialog, "$this_apply");
                // 4 is KeyEvent.KEYCODE_BACK. Acting only on ACTION_UP leaves the ACTION_DOWN
                // returning false, so each press is handled once, on release.
                if (i == 4 && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
            case 1 -> {
                SheetView this_ = (SheetView) target;
                int defaultFlag = SheetView.DEFAULT_FLAG;
                ya.d_2.n(this_, "$this_apply");
                if (i == 4 && event.getAction() == KeyEvent.ACTION_UP) {
                    this_.dismiss();
                    return true;
                }
                return false;
            }
            default -> {
                com.stfalcon.imageviewer.viewer.dialog.d_2 this_ = (com.stfalcon.imageviewer.viewer.dialog.d_2) target;
                ya.d_2.n(this_, "this$0");
                ya.d_2.k(event);
                // Unlike kinds 0 and 1, this branch ignores a Back release whose key event was
                // cancelled.
                if (i == 4 && event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                    m_2 pagerDialogView = this_.c;
                    // Back is consumed in both branches. When e() is true it zooms the image at
                    // the current position back to its minimum scale instead of calling d().
                    if (pagerDialogView.e()) {
                        pagerDialogView.resetScale();
                    } else {
                        pagerDialogView.d();
                    }
                } else {
                    return false;
                }
                return true;
            }
        }
    }
}
