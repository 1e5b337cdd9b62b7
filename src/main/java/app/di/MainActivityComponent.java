/*
 * Acts as the per-activity injector: it fills a MainActivity's fields and builds the injector map
 * used by the activity and by each fragment it injects. The constructor creates six
 * FragmentInjectorProvider instances, indices 0 to 5, one per fragment type. It also creates an
 * account-manager provider that belongs to this component rather than to AppComponent.
 * createInjectorMap joins those six with AppComponent's activity and service entries, so an
 * injector built here can dispatch to all eight target types.
 */
package app.di;

import app.ads.setup.AdsServiceFactory;

import com.code.app.view.download.AutoDownloadService;
import com.code.app.view.download.DownloadListFragment;
import com.code.app.view.download.WebSignInFragment;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.reward.CongratulationFragment;
import com.code.app.view.main.reward.RewardProfileFragment;
import com.code.app.view.more.MoreTabFragment;
import com.code.app.view.more.PrivacyFragment;
import com.google.android.gms.internal.ads.bn;
import com.google.common.collect.x1_2;

import common.RangeUtils;

import injector.DispatchingInjector;
import injector.Injector;

import providers.ProviderHelper;

public final class MainActivityComponent implements Injector {
    public final AppComponent appComponent;
    public final MainActivityComponent self = this;
    public FragmentInjectorProvider moreTabProvider;
    public FragmentInjectorProvider privacyProvider;
    public FragmentInjectorProvider downloadListProvider;
    public FragmentInjectorProvider webSignInProvider;
    public FragmentInjectorProvider congratulationProvider;
    public FragmentInjectorProvider rewardProfileProvider;
    public AdsServiceFactory accountManagerProvider;

    public MainActivityComponent(AppComponent appComponent) {
        this.appComponent = appComponent;

        this.moreTabProvider = new FragmentInjectorProvider(this, 0);
        this.privacyProvider = new FragmentInjectorProvider(this, 1);
        this.downloadListProvider = new FragmentInjectorProvider(this, 2);
        this.webSignInProvider = new FragmentInjectorProvider(this, 3);
        this.congratulationProvider = new FragmentInjectorProvider(this, 4);
        this.rewardProfileProvider = new FragmentInjectorProvider(this, 5);
        // Not passed through doubleCheck and created anew for each MainActivityComponent;
        // MainActivity receives it as promotionManager.
        this.accountManagerProvider = new AdsServiceFactory(appComponent.adsourceLibProvider, appComponent.downloadNotifierProvider, 1);
    }

    /**
     * A target that is not a MainActivity fails the cast with ClassCastException.
     */
    @Override
    public final void inject(Object o) {
        save((MainActivity) o);
    }

    private MainActivity save(MainActivity instance) {
        // Every field except androidInjector is set through ProviderHelper.lazy instead of a
        // direct get().
        instance.androidInjector = createInjectorMap();
        instance.vmFactory = ProviderHelper.lazy(appComponent.viewModelFactoryProvider);
        instance.appConfigManager = ProviderHelper.lazy(appComponent.deviceInfoProvider);
        instance.preferences = ProviderHelper.lazy(appComponent.downloadNotifierProvider);
        instance.promotionManager = ProviderHelper.lazy(this.accountManagerProvider);
        instance.iabProductsProvider = ProviderHelper.lazy(appComponent.requestManagerProvider);
        instance.iabManager = ProviderHelper.lazy(appComponent.preferencesProvider);
        instance.assets = ProviderHelper.lazy(appComponent.appAssetsProvider);
        instance.adManager = ProviderHelper.lazy(appComponent.downloadManagerProvider);
        instance.rewardAdManager = ProviderHelper.lazy(appComponent.delegateFactory);
        return instance;
    }

    /**
     * Registers eight class-to-provider pairs through k and passes the result of i() to a new
     * DispatchingInjector, so each call returns a separate injector. The 8 given to
     * checkNonnegative and to bn equals the number of k calls.
     */
    public final DispatchingInjector createInjectorMap() {
        RangeUtils.checkNonnegative(8, "expectedSize");
        bn builder = new bn(8);
        builder.k(MainActivity.class, appComponent.mainActivityInjectorBuilder);
        builder.k(AutoDownloadService.class, appComponent.autoDownloadServiceInjectorBuilder);
        builder.k(MoreTabFragment.class, this.moreTabProvider);
        builder.k(PrivacyFragment.class, this.privacyProvider);
        builder.k(DownloadListFragment.class, this.downloadListProvider);
        builder.k(WebSignInFragment.class, this.webSignInProvider);
        builder.k(CongratulationFragment.class, this.congratulationProvider);
        builder.k(RewardProfileFragment.class, this.rewardProfileProvider);
        x1_2 build = builder.i();
        return new DispatchingInjector(build);
    }
}
