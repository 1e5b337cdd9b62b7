package checks;

import kotlin.jvm.internal.Intrinsics;

/** The same null and equality checks as {@link NullChecks}, under the name the HLS files use. */
public final class Checks extends NullChecks {

    private Checks() {
    }

    /** Throws UninitializedPropertyAccessException naming the lateinit property. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
