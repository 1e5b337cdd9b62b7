package kotlinx.coroutines.internal;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The coroutine library's main-thread dispatcher loader (MainDispatcherLoader) under the name the
 * decompiled files read: {@code a} is Dispatchers.Main.
 */
public final class s {

    public static final MainCoroutineDispatcher a = Dispatchers.getMain();

    private s() {
    }
}
