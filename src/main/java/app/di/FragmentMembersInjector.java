/*
 * Writes the injected fields of one fragment type, chosen by kind, from the shared AppComponent's
 * providers and the owning MainActivityComponent. Each case casts the target and gives it a fresh
 * dispatching injector from createInjectorMap plus a lazy view-model factory, then sets the fields
 * that fragment needs. Most of these are ProviderHelper.lazy handles, but the MoreTabFragment and
 * WebSignInFragment cases call get() on a provider during injection. Which constructor overload is
 * used sets the kind.
 */
package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.quatera.lib.AdSettings;
import com.code.app.view.download.DownloadListFragment;
import com.code.app.view.download.WebSignInFragment;
import com.code.app.view.main.reward.CongratulationFragment;
import com.code.app.view.main.reward.RewardProfileFragment;
import com.code.app.view.more.MoreTabFragment;
import com.code.app.view.more.PrivacyFragment;

import app.util2.MenuManager;

import injector.Injector;

import providers.ProviderHelper;

import tags.OverloadTag;

public final class FragmentMembersInjector implements Injector {
    public final MainActivityComponent activityComponent;
    public final AppComponent appComponent;
    public int kind;

    public FragmentMembersInjector(AppComponent appComponent, MainActivityComponent activityComponent) {
        this(appComponent, activityComponent, 0, 0);
    }

    @Override
    public final void inject(Object o) {
        int kind = this.kind;
        AppComponent appComponent = this.appComponent;
        MainActivityComponent activityComponent = this.activityComponent;
        // The kinds match FragmentInjectorBuilder's: 0 CongratulationFragment, 1
        // DownloadListFragment, 2 MoreTabFragment, 3 PrivacyFragment, 4 RewardProfileFragment, any
        // other WebSignInFragment. A target of the wrong type fails its cast with
        // ClassCastException.
        switch (kind) {
            case 0: {
                CongratulationFragment fragment = (CongratulationFragment) o;
                // createInjectorMap builds a new DispatchingInjector on every call, so each
                // injected fragment holds its own.
                fragment.injector = activityComponent.createInjectorMap();
                fragment.injectorProvider = ProviderHelper.lazy(appComponent.viewModelFactoryProvider);
                return;
            }
            case 1: {
                DownloadListFragment fragment = (DownloadListFragment) o;
                fragment.injector = activityComponent.createInjectorMap();
                fragment.injectorProvider = ProviderHelper.lazy(appComponent.viewModelFactoryProvider);
                fragment.preferences = ProviderHelper.lazy(appComponent.downloadNotifierProvider);
                fragment.adManager = ProviderHelper.lazy(appComponent.downloadManagerProvider);
                // rewardAdManager goes through delegateFactory, so it reaches the reward manager
                // that AppComponent binds as the delegate.
                fragment.rewardAdManager = ProviderHelper.lazy(appComponent.delegateFactory);
                fragment.errorReport = ProviderHelper.lazy(appComponent.reportProvider);
                // iabManager is backed by preferencesProvider and permissionHelper by
                // fileStoreProvider.
                fragment.iabManager = ProviderHelper.lazy(appComponent.preferencesProvider);
                fragment.permissionHelper = ProviderHelper.lazy(appComponent.fileStoreProvider);
                return;
            }
            case 2: {
                MoreTabFragment fragment = (MoreTabFragment) o;
                fragment.injector = activityComponent.createInjectorMap();
                fragment.injectorProvider = ProviderHelper.lazy(appComponent.viewModelFactoryProvider);
                ProviderHelper.lazy(appComponent.deviceInfoProvider);
                // AdSettings is resolved now rather than lazily, because MenuManager is
                // constructed at once from it and the application.
                AdSettings adSettings = (AdSettings) appComponent.adsourceLibProvider.get();
                Application application = appComponent.application;
                fragment.menuManager = new MenuManager(application, adSettings);
                fragment.iabManager = ProviderHelper.lazy(appComponent.preferencesProvider);
                fragment.rewardAdManager = ProviderHelper.lazy(appComponent.delegateFactory);
                fragment.navigator = ProviderHelper.lazy(appComponent.fileStoreProvider);
                return;
            }
            case 3: {
                PrivacyFragment fragment = (PrivacyFragment) o;
                fragment.injector = activityComponent.createInjectorMap();
                fragment.injectorProvider = ProviderHelper.lazy(appComponent.viewModelFactoryProvider);
                return;
            }
            case 4: {
                RewardProfileFragment fragment = (RewardProfileFragment) o;
                fragment.injector = activityComponent.createInjectorMap();
                fragment.injectorProvider = ProviderHelper.lazy(appComponent.viewModelFactoryProvider);
                fragment.rewardAdManager = ProviderHelper.lazy(appComponent.delegateFactory);
                return;
            }
            default: {
                WebSignInFragment fragment = (WebSignInFragment) o;
                fragment.injector = activityComponent.createInjectorMap();
                fragment.injectorProvider = ProviderHelper.lazy(appComponent.viewModelFactoryProvider);
                // Unlike the other cases, preferences is resolved during injection. A
                // downloadNotifierProvider result that is not a SharedPreferences throws
                // ClassCastException here.
                fragment.preferences = (SharedPreferences) appComponent.downloadNotifierProvider.get();
                return;
            }
        }
    }

    /**
     * The int argument is not read. This overload always yields kind 1, which
     * FragmentInjectorBuilder uses for DownloadListFragment.
     */
    public FragmentMembersInjector(AppComponent appComponent, MainActivityComponent activityComponent, int i) {
        this(appComponent, activityComponent, 1, 0);
    }

    /**
     * Only i becomes kind; i2 is not read.
     */
    public FragmentMembersInjector(AppComponent appComponent, MainActivityComponent activityComponent, int i, int i2) {
        this.kind = i;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    /**
     * The tag arguments only select an overload: OverloadTag gives kind 3, Object 2,
     * RewardProfileInjectorTag 4 and WebSignInInjectorTag 5.
     */
    public FragmentMembersInjector(AppComponent appComponent, MainActivityComponent activityComponent, OverloadTag unused) {
        this(appComponent, activityComponent, 3, 0);
    }

    public FragmentMembersInjector(AppComponent appComponent, MainActivityComponent activityComponent, Object unused) {
        this(appComponent, activityComponent, 2, 0);
    }

    public FragmentMembersInjector(AppComponent appComponent, MainActivityComponent activityComponent, RewardProfileInjectorTag unused) {
        this(appComponent, activityComponent, 4, 0);
    }

    public FragmentMembersInjector(AppComponent appComponent, MainActivityComponent activityComponent, WebSignInInjectorTag unused) {
        this(appComponent, activityComponent, 5, 0);
    }
}
