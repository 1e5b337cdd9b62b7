package functions;

/**
 * A mapping step for RxJava operators (io.reactivex.rxjava3.functions.Function) under the name the
 * files use: apply(value) returns the mapped value.
 */
public interface Mapper<T, R> extends io.reactivex.rxjava3.functions.Function<T, R> {
}
