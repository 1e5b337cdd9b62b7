package runtime;

/**
 * The Kotlin runtime's checks (kotlin.jvm.internal.Intrinsics) under the names the files call;
 * checkParameter is the parameter check; the others come from ya.Intrinsics. Every member hands on
 * to the library.
 */
public final class Intrinsics extends ya.Intrinsics {
    private Intrinsics() {
    }

    public static void checkParameter(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
