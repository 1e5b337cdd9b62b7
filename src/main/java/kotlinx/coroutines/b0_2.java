package kotlinx.coroutines;

import java.util.concurrent.Executor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.f_2;

/**
 * Coroutine library builders merged into one class under the short names the decompiled files
 * call: CoroutineScope(context), SupervisorJob(), launch, withContext and Executor.asCoroutineDispatcher().
 * Calls that left parameters at their defaults pass a mask, as the compiler's $default bridges do.
 * Every member hands on to the library.
 */
public final class b0_2 {
    private b0_2() {
    }

    /** CoroutineScope(context): the context gets a new Job when it has none. */
    public static f_2 b(CoroutineContext context) {
        if (context.get(Job.Key) == null) {
            context = context.plus(JobKt.Job(null));
        }
        return new f_2(context);
    }

    /** SupervisorJob(): a job whose children fail independently. */
    public static CompletableJob e() {
        return SupervisorKt.SupervisorJob(null);
    }

    /** Executor.asCoroutineDispatcher() */
    public static CoroutineDispatcher n(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /**
     * launch(context = EmptyCoroutineContext, start = CoroutineStart.DEFAULT, block). The mask
     * marks defaulted parameters: 1 context, 2 start; start is otherwise a CoroutineStart ordinal.
     */
    public static Job u(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        CoroutineContext launchContext = (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart launchStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** withContext(context, block), suspending the caller's continuation. */
    public static Object E(Continuation continuation, CoroutineContext context, Function2 block) {
        return BuildersKt.withContext(context, block, continuation);
    }
}
