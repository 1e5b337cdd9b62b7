/*
 * Supplies a new ActivityInjectorBuilder on each get(): index 0 gives a kind-1 builder for
 * MainActivity, and any other index gives a kind-0 builder for AutoDownloadService.
 */
package app.di;

import inject.LazyProvider;

public final class ComponentProviderFactory implements LazyProvider {
    public final int index;
    public final AppComponent appComponent;

    public ComponentProviderFactory(AppComponent appComponent, int index) {
        this.index = index;
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        int index = this.index;
        AppComponent appComponent = this.appComponent;
        switch (index) {
            case 0:
                // The null argument selects the (AppComponent, Object) constructor, which sets
                // kind 1.
                return new ActivityInjectorBuilder(appComponent.self, null);
            default:
                return new ActivityInjectorBuilder(appComponent.self);
        }
    }
}
