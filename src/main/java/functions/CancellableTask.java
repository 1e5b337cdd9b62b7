package functions;

/**
 * A task that stops a running job when run, used where RxJava takes an Action (doOnDispose,
 * doOnCancel, doFinally).
 */
public interface CancellableTask extends io.reactivex.rxjava3.functions.Action {
    @Override
    void run();
}
