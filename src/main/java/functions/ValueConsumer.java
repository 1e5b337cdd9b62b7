package functions;

/**
 * A consumer of stream values for RxJava (io.reactivex.rxjava3.functions.Consumer) under the name
 * the files use: accept(value) takes each value.
 */
public interface ValueConsumer extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
