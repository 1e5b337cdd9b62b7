package io.reactivex.rxjava3.internal.operators.observable;

import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * Merged by R8 under one short name: g(callable) is Flowable.fromCallable (a Kotlin function is
 * called the same way); an instance carries nothing.
 */
public final class y_2 {
    public y_2() {
    }

    public static <T> Flowable<T> g(Callable<? extends T> callable) {
        return Flowable.fromCallable(callable);
    }

    public static <T> Flowable<T> g(Function0<? extends T> function) {
        return Flowable.fromCallable(function::invoke);
    }
}
