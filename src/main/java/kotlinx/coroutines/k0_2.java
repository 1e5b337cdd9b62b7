package kotlinx.coroutines;

/**
 * The coroutine library's shared dispatchers (kotlinx.coroutines.Dispatchers) under the names the
 * decompiled files read: a is Dispatchers.Default, c is Dispatchers.IO.
 */
public final class k0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher c = Dispatchers.getIO();

    private k0_2() {
    }
}
