/*
 * Turns an error and an attempt number into a Kotlin Pair laid out as (attempt, error). This is
 * the shape RetryFunction.retryDelay reads back, with getFirst as the count and getSecond as the
 * Throwable. apply casts its two arguments and passes them to createPair. The variant set at
 * construction picks a switch branch, but every branch does the same work.
 */
package com.code.data.datastore;

import io.reactivex.rxjava3.functions.BiFunction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class ErrorPairFactory implements BiFunction {

    /**
     * These five shared instances differ only in variant, so any one of them yields the same pair
     * for the same input.
     */
    public static final ErrorPairFactory ERROR_WITH_ATTEMPT = new ErrorPairFactory(0);
    public static final ErrorPairFactory ERROR_WITH_RETRY = new ErrorPairFactory(1);
    public static final ErrorPairFactory ERROR_WITH_COUNT = new ErrorPairFactory(2);
    public static final ErrorPairFactory ERROR_WITH_INDEX = new ErrorPairFactory(3);
    public static final ErrorPairFactory ERROR_WITH_NUMBER = new ErrorPairFactory(4);

    public final int variant;

    public ErrorPairFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Pair apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The second argument must be a Number, or a ClassCastException is thrown. A Long
                // or Double is narrowed by intValue, so 3.9 becomes attempt 3.
                return createPair((Throwable) obj, ((Number) obj2).intValue());
            case 1:
                return createPair((Throwable) obj, ((Number) obj2).intValue());
            case 2:
                return createPair((Throwable) obj, ((Number) obj2).intValue());
            case 3:
                return createPair((Throwable) obj, ((Number) obj2).intValue());
            default:
                return createPair((Throwable) obj, ((Number) obj2).intValue());
        }
    }

    public final Pair createPair(Throwable e, int attempt) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(e, "e");
                // The attempt goes first and the error second. Swapping them would break the casts
                // in retryDelay. A null error throws before the pair is built.
                return new Pair(Integer.valueOf(attempt), e);
            case 1:
                Intrinsics.checkNotNullParameter(e, "e");
                return new Pair(Integer.valueOf(attempt), e);
            case 2:
                Intrinsics.checkNotNullParameter(e, "e");
                return new Pair(Integer.valueOf(attempt), e);
            case 3:
                Intrinsics.checkNotNullParameter(e, "e");
                return new Pair(Integer.valueOf(attempt), e);
            default:
                Intrinsics.checkNotNullParameter(e, "e");
                return new Pair(Integer.valueOf(attempt), e);
        }
    }
}
