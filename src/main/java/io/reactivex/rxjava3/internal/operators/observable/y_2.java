package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.Callable;

/**
 * Merged by R8 under one short name: g(callable) is Flowable.fromCallable; an instance carries
 * nothing.
 */
public final class y_2 {
    public y_2() {
    }

    public static <T> Flowable<T> g(Callable<? extends T> callable) {
        return Flowable.fromCallable(callable);
    }
}
