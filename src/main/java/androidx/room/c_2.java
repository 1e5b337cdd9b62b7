package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

/** Room's cancellation handler for a query: cancels the signal (when there is one) and the query's job. */
public final class c_2 implements Function1<Throwable, Unit> {
    private final CancellationSignal cancellationSignal;
    private final Job job;

    public c_2(CancellationSignal cancellationSignal, Job job) {
        this.cancellationSignal = cancellationSignal;
        this.job = job;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        job.cancel((CancellationException) null);
        return Unit.INSTANCE;
    }
}
