package com.applovin.impl.privacy.a;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import na.h_2;

/**
 * Show listener of the sheet view's bottom sheet dialog. Kind 1: once shown, a sheet that is not
 * expanded on show opens half expanded.
 */
public final class m_2 implements DialogInterface.OnShowListener {

    public final Object owner;
    public final Object target;
    public final int kind;

    public m_2(Object owner, Object target, int kind) {
        this.owner = owner;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            default -> {
                h_2 dialog = (h_2) target;
                dialog.getB().setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
            }
        }
    }
}
