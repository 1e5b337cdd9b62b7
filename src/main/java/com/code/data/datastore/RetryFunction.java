/*
 * Packs several small RxJava mapping functions into one class, and each instance picks its
 * behaviour through variant. The retry variants take the (attempt, error) pairs built by
 * ErrorPairFactory. They return either a Flowable.timer that emits after a delay or a
 * Flowable.error carrying the pair's error. The other variants turn any error into false or a new
 * empty list, unwrap a video response's data, pass the input through unchanged, or read a system
 * property.
 */
package com.code.data.datastore;

import com.code.data.model.twitch.TwitchVideoResponse;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import logging.AppLogHolder;
import network.NetworkException;
import parsing.ParseException;
import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RetryFunction implements Function {

    /**
     * These shared instances cover variants 0 to 7. Variants 8 and above can only be reached
     * through the public constructor.
     */
    public static final RetryFunction RETRY_LOGGED = new RetryFunction(0);
    public static final RetryFunction RETRY_RECOVERABLE = new RetryFunction(1);
    public static final RetryFunction RETRY_NON_FATAL = new RetryFunction(2);
    public static final RetryFunction FALSE_ON_ERROR = new RetryFunction(3);
    public static final RetryFunction VIDEO_DATA = new RetryFunction(4);
    public static final RetryFunction EMPTY_LIST_ON_ERROR = new RetryFunction(5);
    public static final RetryFunction RETRY_INCREASING_DELAY = new RetryFunction(6);
    public static final RetryFunction RETRY_WITH_MESSAGE = new RetryFunction(7);

    // Selects which behaviour this shared instance implements
    public final int variant;

    public RetryFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object obj) {
        // Cases 0, 1, 2, 6 and 7 expect a Pair and hand it to retryDelay. The other cases handle
        // their input directly.
        switch (this.variant) {
            case 0:
                return retryDelay((Pair) obj);
            case 1:
                return retryDelay((Pair) obj);
            case 2:
                return retryDelay((Pair) obj);
            case 3:
                // The error is only checked for null. Whatever its type, the result is false.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return Boolean.FALSE;
            case 4:
                TwitchVideoResponse twitchVideoResponse = (TwitchVideoResponse) obj;
                Intrinsics.checkNotNullParameter(twitchVideoResponse, "res");
                // A null response throws here before getData is called.
                return twitchVideoResponse.getData();
            case 5:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                // A new mutable list is created on every call, so two errors never share one list.
                return new ArrayList();
            case 6:
                return retryDelay((Pair) obj);
            case 7:
                return retryDelay((Pair) obj);
            case 8:
                // Variant 8 returns its input unchanged, which matches the label that toString
                // gives it.
                return obj;
            default:
                // The input is used as a system property key, and the result is null when that
                // property is unset. A null key throws NullPointerException.
                Object property = System.getProperty((String) obj);
                return property;
        }
    }

    @Override
    public final String toString() {
        switch (this.variant) {
            // Only variant 8 has a fixed label. Every other variant keeps the default
            // class-and-hash string.
            case 8:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    /**
     * Decides for each attempt whether to wait or to give up. The first element of the pair must
     * be a Number holding the attempt count, and the second must be a Throwable. This is the
     * layout ErrorPairFactory produces.
     */
    public final Publisher retryDelay(Pair pair) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(pair, "p");
                AppLogHolder.logger.logDebug(new Object[]{((Throwable) pair.getSecond()).getMessage()});
                Objects.toString(pair.getFirst());
                MultiLogger.logInfo();
                // The delay in seconds equals the attempt number. (0, e) emits at once, (1, e)
                // emits after 1 second, and (2, e) or any later attempt re-emits e as an error.
                if (((Number) pair.getFirst()).intValue() <= 1) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    return Flowable.timer(((Number) pair.getFirst()).intValue(), timeUnit);
                } else {
                    return Flowable.error((Throwable) pair.getSecond());
                }
            case 1: {
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                int attempt = ((Number) pair.component1()).intValue();
                Throwable error = (Throwable) pair.component2();
                // Network and parse errors fail even on attempt 0. Any other error gets the same
                // 0- or 1-second delay as variant 0 until attempt 2.
                if ((error instanceof NetworkException) || (error instanceof ParseException) || attempt > 1) {
                    return Flowable.error(error);
                }
                AppLogHolder.logger.logDebug(new Object[0]);
                MultiLogger.logError();
                return Flowable.timer((long) attempt, TimeUnit.SECONDS);
            }
            // Behaves exactly like variant 1.
            case 2: {
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                int attempt = ((Number) pair.component1()).intValue();
                Throwable error = (Throwable) pair.component2();
                if ((error instanceof NetworkException) || (error instanceof ParseException) || attempt > 1) {
                    return Flowable.error(error);
                }
                AppLogHolder.logger.logDebug(new Object[0]);
                MultiLogger.logError();
                return Flowable.timer((long) attempt, TimeUnit.SECONDS);
            }
            case 6: {
                Intrinsics.checkNotNullParameter(pair, "p");
                AppLogHolder.logger.logDebug(new Object[0]);
                Throwable error = (Throwable) pair.getSecond();
                MultiLogger.logError();
                Objects.toString(pair.getFirst());
                MultiLogger.logInfo();
                if (((Number) pair.getFirst()).intValue() <= 1) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // One second is added, so even the first attempt waits. (0, e) waits 1 second,
                    // (1, e) waits 2 seconds, and (2, e) becomes an error.
                    return Flowable.timer(((Number) pair.getFirst()).intValue() + 1L, timeUnit);
                } else {
                    return Flowable.error((Throwable) pair.getSecond());
                }
            }
            // Variant 7, and any variant not matched above, follows the same delay rules as
            // variant 0.
            default:
                Intrinsics.checkNotNullParameter(pair, "p");
                AppLogHolder.logger.logDebug(new Object[]{((Throwable) pair.getSecond()).getMessage()});
                Objects.toString(pair.getFirst());
                MultiLogger.logInfo();
                if (((Number) pair.getFirst()).intValue() <= 1) {
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    return Flowable.timer(((Number) pair.getFirst()).intValue(), timeUnit);
                } else {
                    return Flowable.error((Throwable) pair.getSecond());
                }
        }
    }
}
