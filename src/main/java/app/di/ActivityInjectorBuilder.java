/*
 * Turns a target object into its injector, bound to the shared AppComponent: kind 0 serves
 * AutoDownloadService and returns an AutoDownloadServiceInjector, and any other kind serves
 * MainActivity and returns a fresh MainActivityComponent.
 */
package app.di;

import com.code.app.view.download.AutoDownloadService;
import com.code.app.view.main.MainActivity;

import injector.Injector;
import injector.InjectorFactory;

public final class ActivityInjectorBuilder implements InjectorFactory {
    public final AppComponent appComponent;
    public int kind;

    public ActivityInjectorBuilder(AppComponent appComponent) {
        this(appComponent, 0);
    }

    @Override
    public final Injector create(Object o) {
        int kind = this.kind;
        AppComponent appComponent = this.appComponent;
        switch (kind) {
            // The cast followed by getClass() checks the target before anything is built: a wrong
            // type throws ClassCastException and null throws NullPointerException.
            case 0:
                ((AutoDownloadService) o).getClass();
                return new AutoDownloadServiceInjector(appComponent);
            default:
                ((MainActivity) o).getClass();
                return new MainActivityComponent(appComponent);
        }
    }

    public ActivityInjectorBuilder(AppComponent appComponent, int index) {
        this.kind = index;
        this.appComponent = appComponent;
    }

    public ActivityInjectorBuilder(AppComponent appComponent, Object unused) {
        this(appComponent, 1);
    }
}
