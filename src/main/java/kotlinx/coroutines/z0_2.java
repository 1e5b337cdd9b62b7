package kotlinx.coroutines;

/** The coroutine library's global scope under the name the decompiled files use: b is GlobalScope. */
public final class z0_2 {
    public static final CoroutineScope b = GlobalScope.INSTANCE;

    private z0_2() {
    }
}
