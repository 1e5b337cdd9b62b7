/*
 * Builds the application-wide provider graph once, in its constructor, and then hands out parts of
 * it. The constructor fills the provider fields in dependency order, wraps most of them with
 * ProviderHelper.doubleCheck, and closes one cycle through delegateFactory. inject fills a
 * MainApplication and installs a DispatchingInjector that routes MainActivity and
 * AutoDownloadService to the two ComponentProviderFactory fields. Those lead to
 * MainActivityComponent, AutoDownloadServiceInjector and the fragment injectors, which read this
 * component's fields. buildBaseComponent and createWorkerFactory build new objects from the same
 * providers on every call.
 */
package app.di;

import app.ads.setup.AdsProviderFactory;
import app.ads.setup.AdsServiceFactory;

import app.download.helpers.DownloadHelper;
import app.download.helpers.ImageLoader;

import android.app.Application;

import com.quatera.lib.AdProviderRegistry;
import com.code.app.MainApplication;
import com.code.app.data.ServiceFactory;
import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.manager.ManagerProviders;
import com.code.app.view.download.AutoDownloadService;
import com.code.app.view.download.DownloadInputFragment;
import com.code.app.view.download.DownloadListViewModel;
import com.code.app.view.download.ViewModelFactory;
import com.code.app.view.download.filelist.FileInfoListViewModel;
import com.code.app.view.download.interactor.DownloadModuleFactory;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.report.CrashReporter;
import com.code.app.view.main.reward.RewardManager;
import com.code.app.view.main.reward.RewardManagerProvider;
import com.code.app.view.main.reward.RewardProfileViewModel;
import com.code.app.view.more.MoreMenuViewModel;
import com.code.app.view.more.apps.MoreAppListViewModel;
import com.code.data.datastore.DataStoreProvider;
import com.code.data.datastore.TwitchDataSourceFactory;
import com.code.data.utils.AppNameLoader;
import com.code.domain.logic.model.AppAssets;
import com.google.common.collect.x1_2;

import common.DurationFormatter;
import common.RangeUtils;

import app.content.ConfigContentFetcher;

import social.ContentMediator;

import executor.PostExecutionThread;

import files.FileSource;

import inject.LazyProvider;

import injector.DispatchingInjector;
import injector.Injector;

import java.util.LinkedHashMap;

import menu.MoreMenuFactory;

import app.di.provider.AppProvider;
import app.di.provider.AppServiceProvider;
import app.di.provider.CoreProvider;
import app.di.provider.NetworkProvider;

import providers.DelegateProvider;
import providers.InstanceProvider;
import providers.ProviderHelper;
import providers.ProviderMapBuilder;
import providers.ProviderMapFactory;

import remote.RemoteSourceFactory;

import reporting.CrashReporterFactory;

import scheduling.SchedulerFactory;

/**
 * The activity, service and fragment injectors in this package read these public fields directly,
 * so each field must be assigned by the constructor before any injector runs.
 */
public final class AppComponent implements Injector {
    /**
     * Index 0: its get() returns an ActivityInjectorBuilder of kind 1, whose create() yields a new
     * MainActivityComponent for each MainActivity.
     */
    public ComponentProviderFactory mainActivityInjectorBuilder;
    /**
     * Index 1: its get() returns an ActivityInjectorBuilder of kind 0, which yields an
     * AutoDownloadServiceInjector.
     */
    public ComponentProviderFactory autoDownloadServiceInjectorBuilder;
    public final Application application;
    public final ImageLoader appModule;
    /**
     * This is the same object as this; ComponentProviderFactory passes it to each
     * ActivityInjectorBuilder it creates.
     */
    public final AppComponent self = this;
    public InstanceProvider applicationContextModule;
    public LazyProvider appAssetsProvider;
    public LazyProvider preferencesProvider;
    /**
     * Created empty and handed to the ad providers before the reward manager it forwards to
     * exists; its target is bound later in the constructor.
     */
    public DelegateProvider delegateFactory;
    public LazyProvider adsourceLibProvider;
    public LazyProvider adsourceManagerProvider;
    public LazyProvider appConfigProvider;
    public LazyProvider clientProvider;
    public LazyProvider dispatcherProvider;
    public LazyProvider downloadInteractorProvider;
    public LazyProvider ioProvider;
    public LazyProvider downloadManagerProvider;
    public LazyProvider databaseProvider;
    public ServiceFactory fileStoreProvider;
    public LazyProvider storageProvider;
    public LazyProvider cacheProvider;
    public LazyProvider schedulerProvider;
    public LazyProvider jsonProvider;
    public LazyProvider networkInfoProvider;
    public NetworkProvider downloadRepositoryProvider;
    public LazyProvider downloadNotifierProvider;
    public LazyProvider fileInfoProvider;
    public LazyProvider deviceInfoProvider;
    public AppServiceProvider prefsProvider;
    public LazyProvider reportProvider;
    public LazyProvider rewardRepositoryProvider;
    public LazyProvider rewardStatsProvider;
    public LazyProvider rewardClaimProvider;
    public LazyProvider rewardBalanceProvider;
    public LazyProvider downloadHistoryProvider;
    public LazyProvider downloadQueueProvider;
    public LazyProvider profileProvider;
    public LazyProvider accountProvider;
    public LazyProvider sessionProvider;
    public ViewModelFactory downloadListViewModelFactory;
    public ServiceFactory rewardProfileViewModelFactory;
    public LazyProvider viewModelFactoryProvider;
    public LazyProvider requestManagerProvider;

    /**
     * Each provider receives its dependencies as constructor arguments, so a field has to be
     * assigned before any later line reads it. Moving an assignment below its first use would hand
     * null to the provider built there.
     */
    public AppComponent(DownloadHelper downloadHelper, ImageLoader providerModule, ImageLoader appModule, Application application) {
        this.appModule = appModule;
        this.application = application;

        // ComponentProviderFactory only stores this reference, so both can be created before any
        // provider field exists.
        mainActivityInjectorBuilder = new ComponentProviderFactory(this, 0);
        autoDownloadServiceInjectorBuilder = new ComponentProviderFactory(this, 1);

        // application must be non-null; applicationContextModule, buildBaseComponent and
        // createWorkerFactory all rely on it.
        if (application == null) {
            throw new NullPointerException("instance cannot be null");
        }
        this.applicationContextModule = new InstanceProvider(application);
        this.appAssetsProvider = ProviderHelper.doubleCheck(DurationFormatter.INSTANCE);
        this.preferencesProvider = ProviderHelper.doubleCheck(new ServiceFactory(applicationContextModule, 12));
        this.delegateFactory = new DelegateProvider();
        // adsServiceProvider receives delegateFactory while it is still unbound. Through
        // adsourceLibProvider, adsProvider and downloadManagerProvider it feeds
        // rewardManagerProvider, and rewardManagerProvider is later set as the delegate, which is
        // how the graph holds this loop.
        LazyProvider adsServiceProvider = ProviderHelper.doubleCheck(new AdsServiceFactory(preferencesProvider, delegateFactory, 0));
        this.adsourceLibProvider = ProviderHelper.doubleCheck(new AppProvider(providerModule, adsServiceProvider, 2));
        this.adsourceManagerProvider = ProviderHelper.doubleCheck(new AppProvider(providerModule, adsourceLibProvider, 3));
        this.appConfigProvider = ProviderHelper.doubleCheck(new AppProvider(providerModule, adsourceLibProvider, 7));
        this.clientProvider = ProviderHelper.doubleCheck(new DownloadModuleFactory(providerModule, applicationContextModule, adsourceLibProvider));
        this.dispatcherProvider = ProviderHelper.doubleCheck(new AppProvider(providerModule, adsourceLibProvider, 1));
        this.downloadInteractorProvider = ProviderHelper.doubleCheck(new AppProvider(providerModule, adsourceLibProvider, 4));
        this.ioProvider = ProviderHelper.doubleCheck(new AppProvider(providerModule, adsourceLibProvider, 5));
        LazyProvider adsourceExtraProvider = ProviderHelper.doubleCheck(new AppProvider(providerModule, adsourceLibProvider, 6));
        // Takes nine providers, and every one of them must already be assigned at this point.
        LazyProvider adsProvider = ProviderHelper.doubleCheck(new AdsProviderFactory(appAssetsProvider, adsourceManagerProvider, appConfigProvider,
                clientProvider, dispatcherProvider, downloadInteractorProvider, ioProvider, adsourceExtraProvider, adsourceLibProvider, 0));
        this.downloadManagerProvider = ProviderHelper.doubleCheck(new AppProvider(providerModule, adsProvider, 0));
        this.databaseProvider = ProviderHelper.doubleCheck(new CoreProvider(appModule, 2));
        // Unlike most fields, fileStoreProvider is not passed through doubleCheck. The same holds
        // for downloadRepositoryProvider, prefsProvider and the two view-model factory fields.
        this.fileStoreProvider = new ServiceFactory(applicationContextModule, 3);
        LazyProvider rewardManagerProvider = ProviderHelper.doubleCheck(new RewardManagerProvider(applicationContextModule, downloadManagerProvider,
                databaseProvider, appAssetsProvider, fileStoreProvider));
        // the ad providers above already hold the delegate, so it may be bound only once
        if (delegateFactory.delegate != null) {
            throw new IllegalStateException();
        }
        // Binding here, after rewardManagerProvider exists, lets delegateFactory.get() reach the
        // reward manager. That covers save, the fragment injectors and MainActivity, and
        // rewardProfileViewModelFactory also reads it through this same delegate.
        delegateFactory.delegate = rewardManagerProvider;
        this.storageProvider = ProviderHelper.doubleCheck(new CoreProvider(downloadHelper, 1));
        LazyProvider executionProvider = ProviderHelper.doubleCheck(ManagerProviders.EXECUTION_FACTORY);
        this.cacheProvider = ProviderHelper.doubleCheck(new AppServiceProvider(downloadHelper, executionProvider, 2));
        this.schedulerProvider = ProviderHelper.doubleCheck(SchedulerFactory.INSTANCE);
        this.jsonProvider = ProviderHelper.doubleCheck(RangeUtils.JSON_FACTORY);
        LazyProvider contentSourceProvider = ProviderHelper.doubleCheck(new ViewModelFactory(applicationContextModule, cacheProvider, schedulerProvider, jsonProvider, 1));
        this.networkInfoProvider = ProviderHelper.doubleCheck(new ServiceFactory(contentSourceProvider, 7));
        // contentFactory and contentServiceFactory are local and unwrapped, and they are used only
        // to build downloadRepositoryProvider.
        ViewModelFactory contentFactory = new ViewModelFactory(applicationContextModule, storageProvider, cacheProvider, networkInfoProvider, 2);
        AdsServiceFactory contentServiceFactory = new AdsServiceFactory(applicationContextModule, contentFactory, 2);
        // Left unwrapped. MainApplication, AutoDownloadService and DownloadInputFragment each
        // receive it through ProviderHelper.lazy.
        this.downloadRepositoryProvider = new NetworkProvider(appModule, applicationContextModule, contentServiceFactory, 2);
        this.downloadNotifierProvider = ProviderHelper.doubleCheck(new AppServiceProvider(appModule, applicationContextModule, 1));
        this.fileInfoProvider = ProviderHelper.doubleCheck(new ServiceFactory(schedulerProvider, 0));
        DownloadModuleFactory deviceInfoFactory = new DownloadModuleFactory(storageProvider, cacheProvider, fileInfoProvider, 3);
        this.deviceInfoProvider = ProviderHelper.doubleCheck(new AdsServiceFactory(applicationContextModule, deviceInfoFactory, 3));
        ServiceFactory prefsFactory = new ServiceFactory(applicationContextModule, 2);
        this.prefsProvider = new AppServiceProvider(appModule, prefsFactory, 0);
        this.reportProvider = ProviderHelper.doubleCheck(CrashReporterFactory.INSTANCE);
        // rewardStatsRepository, rewardClaimProvider, profileProvider and accountProvider all take
        // this provider, so it must come before all four.
        this.rewardRepositoryProvider = ProviderHelper.doubleCheck(new NetworkProvider(appModule, applicationContextModule, downloadNotifierProvider, 0));
        LazyProvider rewardStatsSource = ProviderHelper.doubleCheck(new ServiceFactory(downloadNotifierProvider, 5));
        LazyProvider rewardStatsRepository = ProviderHelper.doubleCheck(new AdsProviderFactory(applicationContextModule, databaseProvider,
                rewardRepositoryProvider, rewardStatsSource, jsonProvider, storageProvider, cacheProvider, schedulerProvider, reportProvider, 1));
        this.rewardStatsProvider = ProviderHelper.doubleCheck(new ServiceFactory(rewardStatsRepository, 9));
        this.rewardClaimProvider = ProviderHelper.doubleCheck(new NetworkProvider(appModule, rewardRepositoryProvider, databaseProvider, 1));
        LazyProvider remoteSourceProvider = ProviderHelper.doubleCheck(RemoteSourceFactory.INSTANCE);
        LazyProvider rewardBalanceStore = ProviderHelper.doubleCheck(new DataStoreProvider(applicationContextModule, rewardClaimProvider,
                remoteSourceProvider, cacheProvider, jsonProvider, schedulerProvider));
        this.rewardBalanceProvider = ProviderHelper.doubleCheck(new ServiceFactory(rewardBalanceStore, 8));
        LazyProvider downloadHistorySource = ProviderHelper.doubleCheck(new DownloadModuleFactory(applicationContextModule, cacheProvider, schedulerProvider, 1));
        this.downloadHistoryProvider = ProviderHelper.doubleCheck(new ServiceFactory(downloadHistorySource, 6));
        LazyProvider downloadQueueSource = ProviderHelper.doubleCheck(new DownloadModuleFactory(applicationContextModule, cacheProvider, schedulerProvider, 2));
        this.downloadQueueProvider = ProviderHelper.doubleCheck(new ServiceFactory(downloadQueueSource, 11));
        // profileProvider and accountProvider must both be set before sessionStore, which takes
        // both of them.
        this.profileProvider = ProviderHelper.doubleCheck(new NetworkProvider(appModule, rewardRepositoryProvider, databaseProvider, 3));
        this.accountProvider = ProviderHelper.doubleCheck(new NetworkProvider(appModule, rewardRepositoryProvider, databaseProvider, 4));
        LazyProvider sessionSourceProvider = ProviderHelper.doubleCheck(RangeUtils.SESSION_SOURCE_FACTORY);
        LazyProvider sessionStore = ProviderHelper.doubleCheck(new TwitchDataSourceFactory(applicationContextModule, cacheProvider,
                schedulerProvider, jsonProvider, profileProvider, accountProvider, sessionSourceProvider));
        this.sessionProvider = ProviderHelper.doubleCheck(new ServiceFactory(sessionStore, 10));
        LazyProvider downloaderSource = ProviderHelper.doubleCheck(new CoreProvider(downloadHelper, 0));
        DownloadModuleFactory downloaderFactory = new DownloadModuleFactory(downloaderSource, cacheProvider, applicationContextModule, 0);
        // downloadListViewModelFactory and rewardProfileViewModelFactory are kept in fields
        // without doubleCheck, and both are registered in the view-model map below.
        this.downloadListViewModelFactory = new ViewModelFactory(downloadNotifierProvider, applicationContextModule, downloaderFactory, prefsProvider, 0);
        this.rewardProfileViewModelFactory = new ServiceFactory(delegateFactory, 4);
        // Five view-model classes map to their providers: two map to shared constants, one to a
        // constructor reference and two to the factories just built. New entries belong here,
        // before the map is handed to ProviderMapFactory.
        ProviderMapBuilder viewModelProviders = new ProviderMapBuilder();
        viewModelProviders.put(MoreMenuViewModel.class, MoreMenuFactory.INSTANCE);
        // The cast makes the constructor reference a LazyProvider, so each get() on it calls new
        // MoreAppListViewModel().
        viewModelProviders.put(MoreAppListViewModel.class, (LazyProvider<MoreAppListViewModel>) MoreAppListViewModel::new);
        viewModelProviders.put(DownloadListViewModel.class, downloadListViewModelFactory);
        viewModelProviders.put(FileInfoListViewModel.class, ManagerProviders.FILE_INFO_LIST_VIEW_MODEL_FACTORY);
        viewModelProviders.put(RewardProfileViewModel.class, rewardProfileViewModelFactory);
        ProviderMapFactory viewModelMap = new ProviderMapFactory((LinkedHashMap) viewModelProviders.map);
        // Wraps the class-to-provider map. Every fragment injector and MainActivity receive this
        // provider through ProviderHelper.lazy as their view-model factory.
        this.viewModelFactoryProvider = ProviderHelper.doubleCheck(new ServiceFactory(viewModelMap, 1));
        this.requestManagerProvider = ProviderHelper.doubleCheck(com.bumptech.glide.e_2.q);
    }

    /**
     * Only a MainApplication is accepted; any other target fails the cast with ClassCastException.
     */
    @Override
    public final void inject(Object o) {
        save((MainApplication) o);
    }

    /**
     * The get() calls resolve the reward manager, assets, ad registry and AppNameLoader during
     * injection. socialInteractor and preferences stay lazy.
     */
    private MainApplication save(MainApplication mainApplication) {
        ComponentProviderFactory mainActivityInjectorBuilder = this.mainActivityInjectorBuilder;
        ComponentProviderFactory autoDownloadServiceInjectorBuilder = this.autoDownloadServiceInjectorBuilder;
        // Both class/provider pairs go through checkEntryNotNull, key and value together, before
        // x1_2.f receives them.
        RangeUtils.checkEntryNotNull(MainActivity.class, mainActivityInjectorBuilder);
        RangeUtils.checkEntryNotNull(AutoDownloadService.class, autoDownloadServiceInjectorBuilder);
        // The application-level DispatchingInjector receives only these two entries. Fragments are
        // dispatched by the injector from MainActivityComponent.createInjectorMap.
        x1_2 build = x1_2.f(2, new Object[] { MainActivity.class, mainActivityInjectorBuilder, AutoDownloadService.class, autoDownloadServiceInjectorBuilder }, null);
        mainApplication.injector = new DispatchingInjector(build);
        // A new DownloadCommandProcessor is constructed on every call instead of being taken from
        // a provider.
        DownloadCommandProcessor downloadManager = new DownloadCommandProcessor(application);
        // Only the null check matters here: getClass() throws NullPointerException when appModule
        // is null, and its result is discarded.
        appModule.getClass();
        mainApplication.downloader = downloadManager;
        // delegateFactory.get() goes through the delegate bound in the constructor, which is
        // rewardManagerProvider.
        mainApplication.rewardController = (RewardManager) delegateFactory.get();
        mainApplication.appAssets = (AppAssets) appAssetsProvider.get();
        mainApplication.socialInteractor = ProviderHelper.lazy(downloadRepositoryProvider);
        mainApplication.preferences = ProviderHelper.lazy(downloadNotifierProvider);
        mainApplication.adManager = (AdProviderRegistry) downloadManagerProvider.get();
        mainApplication.dataInitializer = (AppNameLoader) deviceInfoProvider.get();
        return mainApplication;
    }

    /**
     * Creates a new DownloadInputFragment on every call and fills its fields directly, without an
     * injector. Only reportHelper is resolved now; the other provider-backed fields are wrapped
     * with ProviderHelper.lazy.
     */
    public final DownloadInputFragment buildBaseComponent() {
        DownloadInputFragment downloadInputFragment = new DownloadInputFragment();
        downloadInputFragment.context = application;
        downloadInputFragment.preferences = ProviderHelper.lazy(downloadNotifierProvider);
        downloadInputFragment.navigator = ProviderHelper.lazy(fileStoreProvider);
        downloadInputFragment.adManager = ProviderHelper.lazy(downloadManagerProvider);
        // downloader is backed by prefsProvider, the unwrapped AppServiceProvider built from
        // prefsFactory.
        downloadInputFragment.downloader = ProviderHelper.lazy(prefsProvider);
        downloadInputFragment.reportHelper = (CrashReporter) reportProvider.get();
        downloadInputFragment.socialInteractor = ProviderHelper.lazy(downloadRepositoryProvider);
        return downloadInputFragment;
    }

    /**
     * Resolves the storage, cache and network-info providers now and returns a new ContentMediator
     * on every call. Each cast throws ClassCastException if its provider yields another type.
     */
    public final ContentMediator createWorkerFactory() {
        FileSource fileSource = (FileSource) storageProvider.get();
        PostExecutionThread postExecutionThread = (PostExecutionThread) cacheProvider.get();
        ConfigContentFetcher contentFetcher = (ConfigContentFetcher) networkInfoProvider.get();
        Application application = this.application;

        return new ContentMediator(application, fileSource, postExecutionThread, contentFetcher);
    }
}
