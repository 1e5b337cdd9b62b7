/*
 * Dialog button listener that runs the zero-argument action stored as the second element of a Pair
 * and does nothing when that element is null. Kinds 0, 1 and every other value behave the same,
 * and the button index passed to onClick is ignored.
 */
package com.code.app.sheetview;

import android.content.DialogInterface;

import kotlin.Pair;

public final class SheetDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Only the second element is read; it must be a Function0 or null, otherwise the cast in
     * onClick throws ClassCastException.
     */
    public final Pair callbackProvider;
    public final int kind;

    public SheetDialogClickListener(Pair provider, int i) {
        this.kind = i;
        this.callbackProvider = provider;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0 -> {
                int defaultFlag = SheetView.DEFAULT_FLAG;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) callbackProvider.getSecond();
                if (action != null) {
                    action.invoke();
                }
            }
            case 1 -> {
                int defaultFlag = SheetView.DEFAULT_FLAG;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) callbackProvider.getSecond();
                if (action != null) {
                    action.invoke();
                }
            }
            default -> {
                int defaultFlag = SheetView.DEFAULT_FLAG;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) callbackProvider.getSecond();
                if (action != null) {
                    action.invoke();
                }
            }
        }
    }
}
