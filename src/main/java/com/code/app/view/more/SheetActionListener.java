/*
 * Handles a click on one option of a bottom sheet shown by MoreTabFragment. The action code given
 * at construction decides the result: 0 asks the fragment to reload after a delay, 1 starts the
 * monthly subscription purchase, and any other value starts the weekly one. In each case the sheet
 * is dismissed first if one was given; a null sheet only skips the dismissal.
 */
package com.code.app.view.more;

import android.view.View;

import com.code.app.sheetview.SheetView;

import billing.BillingKey;

public final class SheetActionListener implements View.OnClickListener {

    public final int action;
    public final SheetView sheet;
    public final MoreTabFragment fragment;

    public SheetActionListener(SheetView sheetView, MoreTabFragment moreTabFragment, int actionType) {
        this.action = actionType;
        this.sheet = sheetView;
        this.fragment = moreTabFragment;
    }

    @Override
    public final void onClick(View view) {
        int v = this.action;
        SheetView sv = this.sheet;
        MoreTabFragment f = this.fragment;

        switch (v) {
            case 0: {
                if (sv != null) {
                    sv.dismiss();
                }
                f.reloadAfterDelay(false);
                return;
            }
            case 1: {
                if (sv != null) {
                    sv.dismiss();
                }
                f.purchaseProduct(BillingKey.SUB_MONTHLY);
                return;
            }
            default: {
                if (sv != null) {
                    sv.dismiss();
                }
                f.purchaseProduct(BillingKey.SUB_WEEKLY);
                return;
            }
        }
    }
}
