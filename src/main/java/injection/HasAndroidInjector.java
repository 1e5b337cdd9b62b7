package injection;

/**
 * Implemented by the application and the activities that inject the objects they host
 * (dagger.android.HasAndroidInjector) under the name the files use.
 */
public interface HasAndroidInjector {
    AndroidInjector getAndroidInjector();
}
