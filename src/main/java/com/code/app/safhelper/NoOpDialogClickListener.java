/*
 * Dialog click listener whose constructor ignores its type argument and whose onClick does
 * nothing.
 */
package com.code.app.safhelper;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    public NoOpDialogClickListener(int type) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }

}
