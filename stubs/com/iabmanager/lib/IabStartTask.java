package com.iabmanager.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the billing helper's start task ({@code com.iabmanager.lib}, not served by any
 * registry): it hands the app's callback to the checker and would then query the store. No store
 * is reachable here, so the state stays unpaid and the callback is never called.
 */
public class IabStartTask implements Function0<Unit> {
    private final PurchaseState checker;
    private final Object callback;

    public IabStartTask(PurchaseState checker, Object callback) {
        this.checker = checker;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        checker.listener = callback;
        return Unit.INSTANCE;
    }
}
