package hilt;

import android.app.Application;

import app.di.AppComponent;
import app.download.helpers.DownloadHelper;
import app.download.helpers.ImageLoader;

import com.code.app.MainApplication;

import injection.AndroidInjector;
import injection.HasAndroidInjector;

import injector.DispatchingInjector;

/**
 * Base of the application (like dagger.android's DaggerApplication): {@link #inject} builds the
 * app-wide graph, keeps it as MainApplication.diComp and injects the application's fields, among
 * them {@link #injector}, which then injects activities, services and fragments.
 */
public abstract class InjectingApplication extends Application implements HasAndroidInjector {
    public volatile DispatchingInjector injector;

    /** Builds the graph and injects this application; later calls do nothing. */
    public final void inject() {
        if (injector != null) {
            return;
        }
        synchronized (this) {
            if (injector != null) {
                return;
            }
            // The modules carry no state the graph reads.
            AppComponent component = new AppComponent(new DownloadHelper(0), new ImageLoader(0, 0), new ImageLoader(0, 0), this);
            ((MainApplication) this).diComp = component;
            component.inject(this);
            if (injector == null) {
                throw new IllegalStateException("The application's injector was not set by injection.");
            }
        }
    }

    @Override
    public AndroidInjector getAndroidInjector() {
        inject();
        return injector;
    }
}
