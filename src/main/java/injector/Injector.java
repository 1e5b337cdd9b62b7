package injector;

/**
 * Performs members-injection on one kind of object (dagger.android.AndroidInjector) under the name
 * the files use.
 */
public interface Injector<T> extends dagger.android.AndroidInjector<T> {
}
