package runtime;

/**
 * The Kotlin runtime's checks (kotlin.jvm.internal.Intrinsics) under the name the download list
 * calls them by (areEqual, throwUninitializedPropertyAccessException); every member comes from
 * ya.Intrinsics, which hands on to the library.
 */
public final class RuntimeChecks extends ya.Intrinsics {
    private RuntimeChecks() {
    }
}
