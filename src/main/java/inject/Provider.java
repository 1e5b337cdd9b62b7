package inject;

/**
 * A lazily computed value (dagger.Lazy) under the name the files use: get() computes the value on
 * the first call and returns the same instance afterwards.
 */
public interface Provider<T> extends dagger.Lazy<T> {
}
