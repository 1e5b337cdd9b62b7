/*
 * Click listener for a sheet's buttons. It runs the stored callback with the clicked view, marks
 * the sheet as cancelled, and dismisses the sheet's dialog when one is attached. The cancelled
 * flag it sets is the value SheetDismissListener later passes to the sheet's dismiss listener.
 */
package com.code.app.sheetview;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function1;

public final class SheetButtonClickListener implements View.OnClickListener {

    public final Function1 callback;
    /**
     * Selects the branch in onClick. Kinds 0 and 1 run identical steps, and any other kind differs
     * only in calling the callback without first checking it for null.
     */
    public final int kind;
    public final SheetView sheet;

    public SheetButtonClickListener(Function1 c, SheetView sheetView, int kind) {
        this.kind = kind;
        this.callback = c;
        this.sheet = sheetView;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0 -> {
                int defaultFlag = SheetView.DEFAULT_FLAG;
                SheetView this_ = sheet;
                Function1 c = callback;
                ya.d_2.n(this_, "$this_apply");
                if (c != null) {
                    ya.d_2.k(view);
                    c.invoke(view);
                }
                // Set before dismiss() so that the flag is already true when the dismiss listener
                // reads it.
                this_.cancelled = true;
                AppCompatDialog dialog = this_.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            case 1 -> {
                int defaultFlag = SheetView.DEFAULT_FLAG;
                SheetView this_ = sheet;
                Function1 c = callback;
                ya.d_2.n(this_, "$this_apply");
                if (c != null) {
                    ya.d_2.k(view);
                    c.invoke(view);
                }
                this_.cancelled = true;
                AppCompatDialog dialog = this_.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
            default -> {
                int defaultFlag = SheetView.DEFAULT_FLAG;
                SheetView this_ = sheet;
                Function1 c = callback;
                ya.d_2.n(this_, "$this_apply");
                ya.d_2.k(view);
                // In this branch the callback must be non-null, whereas kinds 0 and 1 skip a null
                // callback.
                c.invoke(view);
                this_.cancelled = true;
                AppCompatDialog dialog = this_.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }
}
