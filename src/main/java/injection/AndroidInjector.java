package injection;

/**
 * Performs members-injection on an activity, service or fragment (dagger.android.AndroidInjector)
 * under the name the files use.
 */
public interface AndroidInjector<T> extends dagger.android.AndroidInjector<T> {
}
