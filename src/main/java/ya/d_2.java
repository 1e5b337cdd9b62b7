package ya;

import android.text.format.DateUtils;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null and equality checks (kotlin.jvm.internal.Intrinsics) under the short
 * names the decompiled files call, together with the two other helpers that were merged into the
 * same class: continuation interception and elapsed-time text. Every member hands on to the
 * library.
 */
public class d_2 {
    protected d_2() {
    }

    /** A non-null parameter was passed null. */
    public static void n(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** A lateinit property was read before it was set. */
    public static void Z(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A platform call returned null where a value was expected. */
    public static void m(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** The older form of the expression check. */
    public static void j(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Null-safe equality, as Kotlin's ==. */
    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** The !! operator. */
    public static void k(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A !! on a value already known to be null. */
    public static void W() {
        Intrinsics.throwNpe();
    }

    /** The continuation wrapped by its dispatcher, as suspendCancellableCoroutine does. */
    public static <T> Continuation<T> D(Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** A millisecond time as "MM:SS", or "H:MM:SS" from one hour on. */
    public static String z(long timeMs) {
        return DateUtils.formatElapsedTime(timeMs / 1000L);
    }
}
