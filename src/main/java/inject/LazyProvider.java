package inject;

/**
 * A source of instances (javax.inject.Provider) under the name the files use. Each get() returns
 * an instance, new or shared as the implementation decides.
 */
public interface LazyProvider<T> extends javax.inject.Provider<T> {
}
