package functions;

/**
 * A two-value combining step for RxJava operators (io.reactivex.rxjava3.functions.BiFunction, as
 * zipWith takes) under the name the files use. apply is redeclared without a checked exception,
 * since plain Java code calls it directly.
 */
public interface BiMapper<T1, T2, R> extends io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    @Override
    R apply(T1 first, T2 second);
}
