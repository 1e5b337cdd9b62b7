/*
 * A Flowable whose kind code picks which RxJava operator wraps the stored source; each
 * subscription builds a new chain from source and function, so subscribers never share operator
 * state.
 */
package io.reactivex.rxjava3.internal.operators.flowable;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * Flowable operators that R8 merged into one class, the kind choosing which: 0 retryWhen,
 * 1 map, 2 onErrorResumeNext, 3 onErrorReturn, 4 onBackpressureLatest (no function). Each
 * subscription runs the real RxJava operator on the source.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class j0_2 extends Flowable<Object> {
    public final Publisher source;
    public final Function function;
    public final int kind;

    public j0_2(Publisher<?> source, Function<?, ?> function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> subscriber) {
        // Wrapping lets any Reactive Streams publisher use Flowable's operators.
        Flowable upstream = Flowable.fromPublisher(source);
        Flowable operator;
        switch (kind) {
            case 0:
                operator = upstream.retryWhen(function);
                break;
            case 1:
                operator = upstream.map(function);
                break;
            case 2:
                operator = upstream.onErrorResumeNext(function);
                break;
            case 3:
                operator = upstream.onErrorReturn(function);
                break;
            // Any kind outside 0 to 3, such as 4 or -1, lands here, and function is then never
            // read.
            default:
                operator = upstream.onBackpressureLatest();
                break;
        }
        // Nothing reaches source until the subscriber attaches here, and then the chain subscribes
        // upstream to it.
        operator.subscribe(subscriber);
    }
}
