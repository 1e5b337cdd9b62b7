package zh;

import android.app.Application;
import android.app.Service;

import dagger.internal.Preconditions;
import injection.AndroidInjector;
import injection.HasAndroidInjector;

/**
 * Base of the app's services that get their members injected (as dagger.android's DaggerService
 * does): onCreate injects the service through the application's injector, as BaseActivity does for
 * the activity, before the service's own start runs.
 */
public abstract class c_2 extends Service {
    @Override
    public void onCreate() {
        Application application = getApplication();
        if (!(application instanceof HasAndroidInjector)) {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
        AndroidInjector androidInjector = ((HasAndroidInjector) application).getAndroidInjector();
        Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", application.getClass());
        androidInjector.inject(this);
        super.onCreate();
    }
}
