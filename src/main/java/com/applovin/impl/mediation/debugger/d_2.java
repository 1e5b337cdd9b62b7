package com.applovin.impl.mediation.debugger;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * The rating prompt's "later" button (kind 3): the user did not rate, so the prompt's listener
 * gets false.
 */
public final class d_2 implements DialogInterface.OnClickListener {
    public final Function1<Boolean, ?> listener;
    public final int kind;

    public d_2(Function1<Boolean, ?> listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 3) {
            listener.invoke(Boolean.FALSE);
        }
    }
}
