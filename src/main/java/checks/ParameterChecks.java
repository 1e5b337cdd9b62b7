package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's parameter check (kotlin.jvm.internal.Intrinsics.checkNotNullParameter)
 * under the name the files call.
 */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
