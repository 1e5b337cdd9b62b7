/*
 * Fills an AutoDownloadService with two lazy handles from the shared AppComponent:
 * socialInteractor from downloadRepositoryProvider and preferences from downloadNotifierProvider.
 */
package app.di;

import com.code.app.view.download.AutoDownloadService;

import injector.Injector;

import providers.ProviderHelper;

public final class AutoDownloadServiceInjector implements Injector {
    public final AppComponent appComponent;

    public AutoDownloadServiceInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A target of another type fails the cast with ClassCastException before any field is set.
     */
    @Override
    public final void inject(Object o) {
        save((AutoDownloadService) o);
    }

    private AutoDownloadService save(AutoDownloadService autoDownloadService) {
        autoDownloadService.socialInteractor = ProviderHelper.lazy(appComponent.downloadRepositoryProvider);
        autoDownloadService.preferences = ProviderHelper.lazy(appComponent.downloadNotifierProvider);
        return autoDownloadService;
    }
}
