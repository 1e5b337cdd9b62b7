/*
 * On dialog dismissal, passes the dialog and the sheet's cancelled flag to the sheet's dismiss
 * listener if one is set. It then clears that listener so a later dismissal does not call it again
 * unless a new one is assigned.
 */
package com.code.app.sheetview;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class SheetDismissListener implements DialogInterface.OnDismissListener {

    public final SheetView sheet;
    public final int kind;

    public SheetDismissListener(SheetView sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The switch has only a default branch, so kind has no effect.
        switch (kind) {
            default -> {
                int defaultFlag = SheetView.DEFAULT_FLAG;
                SheetView sheetView = sheet;
                ya.d_2.n(sheetView, "$this_apply");
                Function2 listener = sheetView.dismissListener;
                if (listener != null) {
                    listener.invoke(dialogInterface, sheetView.cancelled);
                }
                sheetView.dismissListener = null;
            }
        }
    }
}
