package intrinsics;

/**
 * The Kotlin runtime's checks under the short names n, m, Z and d: the same class as ya.d_2, whose
 * members the files call through this name.
 */
public final class Intrinsics extends ya.d_2 {
    private Intrinsics() {
    }
}
