package injector;

/**
 * Makes the injector for one instance (dagger.android.AndroidInjector.Factory) under the name the
 * files use.
 */
public interface InjectorFactory<T> {
    Injector<T> create(T instance);
}
