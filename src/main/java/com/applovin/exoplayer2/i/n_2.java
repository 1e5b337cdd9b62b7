package com.applovin.exoplayer2.i;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** A task failure listener that logs the failure; kind 7 belongs to the Cast context set-up. */
public final class n_2 implements OnFailureListener {
    public final int kind;

    public n_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("CastContext", "Cast context set-up failed", e);
    }
}
