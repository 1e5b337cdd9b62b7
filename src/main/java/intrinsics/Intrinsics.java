package intrinsics;

/**
 * The Kotlin runtime's checks (kotlin.jvm.internal.Intrinsics) under the short names the files
 * call: n parameter check, m expression check, Z unset lateinit property, d equality. Every member
 * hands on to the library.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void n(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void m(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void Z(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean d(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
