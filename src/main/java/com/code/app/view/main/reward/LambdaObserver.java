/*
 * Adapts a RewardRefreshCallback, stored as a Function1, to the j0_2 interface by forwarding each
 * value passed to a straight into the callback.
 */
package com.code.app.view.main.reward;

import androidx.lifecycle.j0_2;

import kotlin.jvm.functions.Function1;
import runtime.NullChecks;

public final class LambdaObserver implements j0_2 {
    public final Function1 callback;

    public LambdaObserver(RewardRefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * Two observers are equal when both wrap equal callbacks, and hashCode also comes from the
     * callback, so equal observers hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal;
        if (obj instanceof j0_2 && obj instanceof LambdaObserver) {
            equal = NullChecks.areEqual(this.callback, ((LambdaObserver) obj).callback);
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void a(Object object) {
        this.callback.invoke(object);
    }
}
