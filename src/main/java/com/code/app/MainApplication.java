/*
 * Starts the app process. In onCreate it runs injection, chains a crash handler and finds the
 * current process name. Unless this is the downloader process, it then loads native libraries,
 * starts Firebase, push and crash reporting, and looks up media fetchers for the configured
 * services. It also sets up remote config defaults, fetch, activation and realtime updates, then
 * starts download work and attaches the open-app ad controller to activity and process lifecycles.
 * The base context is wrapped when attached and again after configuration changes. The injected
 * fields are state that onCreate reads after inject(), and a field still null there ends startup
 * with an exception.
 */
package com.code.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import androidx.datastore.preferences.a_2;
import androidx.emoji2.text.x_2;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import ads.ControllerLifecycleCallbacks;
import app.ads2.InterstitialController;

import callables.ActionCallable;

import callbacks.AppReference;
import callbacks.ConfigUpdateHandler;
import callbacks.FetchCompleteListener;
import callbacks.IdCompleteListener;
import callbacks.ListFactoryProvider;

import kotlin.jvm.internal.Intrinsics;

import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.controller.AdOpenAppController$initialize$1;
import com.applovin.exoplayer2.a.d_2;
import com.code.app.data.AppConfigLoader;
import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.manager.DownloadObserver;
import com.code.app.view.main.reward.RewardManager;
import com.code.data.datastore.MultiLogger;
import com.code.data.utils.AppNameLoader;
import com.code.data.utils.DataUtils;
import com.code.domain.logic.model.AppAssets;
import com.google.android.gms.internal.ads.c6_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.videodownloader.imgurvideodownloader.R;

import configstore.ConfigSnapshot;
import configstore.FetchHandler;
import configstore.FetchMetadata;
import configstore.FetchType;

import continuations.ResultContinuation;

import crash.ChainedExceptionHandler;

import crashlytics.CrashReporter;

import app.di.AppComponent;

import app.download.helpers.DownloadHelper;

import executors.ImmediateExecutor;

import app.content.CachedContentFetcher;
import app.content.InstagramMediaFetcher;
import app.content.MediaConfigProvider;
import app.content.MediaSourceRepository;
import app.content.WebMediaFetcher;

import firebase.AppOptions;
import firebase.CoreApp;

import hilt.InjectingApplication;

import inject.Provider;

import installations.Installations;
import installations.InstallationsApi;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.collections.p_2;
import kotlin.text.q_2;

import lists.ListFactory;

import logging.AppLogHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import push.PushService;

import remoteconfig.ActivateContinuation;
import remoteconfig.ConfigComponent;
import remoteconfig.ConfigSettingsBuilder;
import remoteconfig.RemoteConfig;

import app.reflect2.RangeUtils;

public class MainApplication extends InjectingApplication {
    public static final int $stable = 0;
    /**
     * Supplies the open-app provider whose InterstitialController is attached to the lifecycles at
     * the end of onCreate.
     */
    public AdProviderRegistry adManager;
    public AppAssets appAssets;
    public AppNameLoader dataInitializer;
    /**
     * Its providers supply the config loader, the app-name loader and the per-service media
     * fetchers; each read in onCreate checks it and throws UninitializedPropertyAccessException
     * when it is null.
     */
    public AppComponent diComp;
    /**
     * onCreate casts this to DownloadCommandProcessor, so any other implementation fails there
     * with ClassCastException.
     */
    public DownloadObserver downloader;
    public Provider socialInteractor;
    public Provider preferences;
    public RewardManager rewardController;

    static {
        // All three RxJava generations get a one-hour purge interval: 3600000 ms for version 1 and
        // 3600 s for versions 2 and 3, set in a static initializer so they exist before any
        // instance code runs.
        System.setProperty("rx.scheduler.jdk6.purge-frequency-millis", "3600000");
        System.setProperty("rx2.purge-period-seconds", "3600");
        System.setProperty("rx3.purge-period-seconds", "3600");
    }

    @Override // android.content.ContextWrapper
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // The context returned by RangeUtils.wrapContext becomes the base, so every call this
        // application delegates through ContextWrapper, such as getResources or getString, goes to
        // the wrapped context.
        super.attachBaseContext(RangeUtils.wrapContext(base));
    }

    @Override // android.content.ContextWrapper, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        // Runs the wrapper again on this application after each configuration change; its return
        // value is not kept.
        RangeUtils.wrapContext(this);
    }

    @Override // android.app.Application
    public void onCreate() {
        // inject() must come first, because later steps read diComp, downloader and adManager, and
        // each read throws if its field is still null.
        inject();
        RangeUtils.initialize(this);
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is wrapped rather than replaced, so it stays reachable from
        // the new handler.
        Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(defaultUncaughtExceptionHandler, 1));
        ListFactory.factory = ListFactoryProvider.INSTANCE;
        int myPid = android.os.Process.myPid();
        // A missing service or one of an unexpected type becomes null, which leaves the process
        // name empty.
        Object systemService = getSystemService("activity");
        if (!(systemService instanceof ActivityManager)) {
            systemService = null;
        }
        ActivityManager activityManager = (ActivityManager) systemService;
        List runningAppProcesses = activityManager != null ? activityManager.getRunningAppProcesses() : null;
        String str = "";
        if (runningAppProcesses != null) {
            // Scans every running process, and the entry whose pid equals ours gives the name; if
            // none matches or the list is null, str stays empty and the full setup below runs.
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.pid == myPid) {
                    str = processInfo.processName;
                    Intrinsics.checkNotNullExpressionValue(str, "processName");
                }
            }
        }
        MultiLogger logger = AppLogHolder.logger;
        logger.getClass();
        MultiLogger.logVerbose(new Object[]{str});
        // The downloader process skips the rest of the application setup
        if (Intrinsics.areEqual(str, "com.videodownloader.imgurvideodownloader:downloader")) {
            return;
        }
        // Native libraries load only in processes that pass the downloader check, and before any
        // SDK setup.
        System.loadLibrary("sa");
        DataUtils.Companion.getClass();
        System.loadLibrary("native-lib");
        try {
            // Options come from app resources and register under the default name; any failure
            // here, including null options tripping checkNotNull, is logged and startup continues.
            AppOptions appOptions = AppOptions.fromResource(this);
            Intrinsics.checkNotNull(appOptions);
            CoreApp.initialize(this, appOptions, "[DEFAULT]");
            // The installation id fetch is asynchronous; IdCompleteListener gets the result later,
            // with this application passed as both arguments.
            Object lock = Installations.LOCK;
            ((Installations) CoreApp.getInstance().get(InstallationsApi.class)).fetchId().addOnCompleteListener(new IdCompleteListener(this, this, 0));
        } catch (Throwable unused) {
            AppLogHolder.logger.getClass();
            MultiLogger.logError();
        }
        try {
            // Push setup has its own guard, so a failure here is logged and cannot stop the rest
            // of onCreate.
            PushService.getDefault().initWithContext(this, "YOUR_PUSH_APP_ID");
        } catch (Throwable unused2) {
            AppLogHolder.logger.getClass();
            MultiLogger.logError();
        }
        AppComponent appComponent = this.diComp;
        if (appComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diComp");
            throw null;
        }
        AppConfigLoader appConfigLoader = (AppConfigLoader) appComponent.fileInfoProvider.get();
        AppComponent appComponent2 = this.diComp;
        if (appComponent2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diComp");
            throw null;
        }
        AppNameLoader.fetchAppName$default((AppNameLoader) appComponent2.deviceInfoProvider.get(), null, 3);
        String string = getString(R.string.include_services);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // Instantiate the media fetcher used by each enabled service
        for (String str2 : q_2.i0(string, new String[]{","}, false, 6)) {
            switch (str2) {
                case "booyah":
                    break;
                case "triller":
                    break;
                case "nimotv":
                    break;
                case "reddit":
                    break;
                case "twitter": {
                    AppComponent serviceComponent = this.diComp;
                    if (serviceComponent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diComp");
                        throw null;
                    }
                    // Gets the same WebMediaFetcher type as the shared path after the switch, but
                    // continue skips that second lookup.
                    WebMediaFetcher twitterMediaFetcher = (WebMediaFetcher) serviceComponent.downloadQueueProvider.get();
                    continue;
                }
                case "tiktok":
                    break;
                case "tumblr":
                    break;
                case "twitch": {
                    AppComponent serviceComponent = this.diComp;
                    if (serviceComponent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diComp");
                        throw null;
                    }
                    MediaSourceRepository mediaSourceRepository = (MediaSourceRepository) serviceComponent.sessionProvider.get();
                    continue;
                }
                case "pinterest": {
                    AppComponent serviceComponent = this.diComp;
                    if (serviceComponent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diComp");
                        throw null;
                    }
                    MediaConfigProvider mediaConfigProvider = (MediaConfigProvider) serviceComponent.rewardStatsProvider.get();
                    continue;
                }
                case "kick":
                    break;
                case "instagram": {
                    AppComponent serviceComponent = this.diComp;
                    if (serviceComponent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diComp");
                        throw null;
                    }
                    InstagramMediaFetcher instagramMediaFetcher = (InstagramMediaFetcher) serviceComponent.rewardBalanceProvider.get();
                    continue;
                }
                case "imgur":
                    break;
                case "omlet":
                    break;
                case "facebook": {
                    AppComponent serviceComponent = this.diComp;
                    if (serviceComponent == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("diComp");
                        throw null;
                    }
                    CachedContentFetcher cachedContentFetcher = (CachedContentFetcher) serviceComponent.downloadHistoryProvider.get();
                    continue;
                }
                default:
                    continue;
            }
            // Reached only by names whose case ends with break.
            AppComponent serviceComponent = this.diComp;
            if (serviceComponent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("diComp");
                throw null;
            }
            WebMediaFetcher webMediaFetcher = (WebMediaFetcher) serviceComponent.downloadQueueProvider.get();
        }
        try {
            // A null component becomes an exception so the catch logs it like any other
            // crash-reporter failure.
            CrashReporter crashReporter = (CrashReporter) CoreApp.getInstance().get(CrashReporter.class);
            if (crashReporter == null) {
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            crashReporter.activate();
        } catch (Throwable unused3) {
            AppLogHolder.logger.getClass();
            MultiLogger.logError();
        }
        // Unlike the blocks above, this lookup sits outside any try, so a failure here propagates
        // out of onCreate.
        RemoteConfig remoteConfig = ((ConfigComponent) CoreApp.getInstance().get(ConfigComponent.class)).getDefault();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        a_2 remoteConfigSettings = a_2.m;
        ConfigSettingsBuilder configSettingsBuilder = new ConfigSettingsBuilder();
        // The settings lambda fills the builder before it is wrapped. A callable then applies the
        // settings on the remote config executor through Tasks.call, so this code goes on before
        // they take effect.
        remoteConfigSettings.invoke(configSettingsBuilder);
        x_2 configSettings = new x_2(configSettingsBuilder);
        ActionCallable settingsCallable = new ActionCallable(3, remoteConfig, configSettings);
        Tasks.call(remoteConfig.executor, settingsCallable);
        Context context = remoteConfig.context;
        // Maps each default key to its value; a later entry with the same key replaces the earlier
        // one.
        HashMap map = new HashMap<>();
        // Read the default key/value entries from the defaults XML
        parseDefaults:
        {
            Exception parseError;
            try {
                Resources resources = context.getResources();
                // Without resources the map stays empty, and an empty defaults snapshot is still
                // stored below.
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                    break parseDefaults;
                }
                XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                int eventType = xml.getEventType();
                String tagName = null;
                String key = null;
                String value = null;
                // Event codes follow XmlPullParser: 1 is end of document, 2 a start tag, 3 an end
                // tag and 4 text. For <entry><key>k</key><value>v</value></entry>, the text events
                // set key to k and value to v, and the closing entry tag stores k=v and clears
                // both.
                for (; eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        tagName = xml.getName();
                    } else if (eventType == 3) {
                        if (xml.getName().equals("entry")) {
                            // An entry missing either tag is dropped with a warning, and clearing
                            // key and value afterward keeps half an entry from leaking into the
                            // next one.
                            if (key != null && value != null) {
                                map.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing the tag at every end tag keeps whitespace text between tags
                        // from overwriting key or value.
                        tagName = null;
                    } else if (eventType == 4 && tagName != null) {
                        switch (tagName) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
                break parseDefaults;
            } catch (XmlPullParserException e) {
                parseError = e;
            } catch (IOException e) {
                parseError = e;
            }
            // Reached only after a parse exception; entries read before the error stay in the map
            // and are still applied below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseError);
        }
        applyDefaults:
        {
            ConfigSnapshot defaultsSnapshot;
            try {
                Date unusedFetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                new JSONObject();
                Date fetchTime = ConfigSnapshot.DEFAULT_FETCH_TIME;
                JSONArray abtExperiments = new JSONArray();
                JSONObject personalizationMetadata = new JSONObject();
                // The snapshot holds the defaults map with the default fetch time, empty
                // experiment and personalization data, and 0 as its last argument.
                JSONObject defaultsJson = new JSONObject(map);
                defaultsSnapshot = new ConfigSnapshot(defaultsJson, fetchTime, abtExperiments, personalizationMetadata, 0L);
            } catch (JSONException e) {
                // On a JSON error nothing is stored and the put below is skipped.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break applyDefaults;
            }
            // The put returns a task that onCreate does not wait for.
            remoteConfig.defaultsCache.put(defaultsSnapshot).onSuccessTask(ImmediateExecutor.INSTANCE, new ResultContinuation(7));
        }
        // Fetch and activate the remote configuration
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        FetchMetadata fetchMetadata = fetchHandler.metadata;
        fetchMetadata.getClass();
        long defaultFetchInterval = FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS;
        // A stored minimum fetch interval overrides the handler default, which applies only when
        // none is stored.
        long minimumFetchInterval = fetchMetadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultFetchInterval);
        // The headers are copied, so adding the fetch-type header leaves
        // fetchHandler.customHeaders unchanged.
        HashMap headers = new HashMap<>(fetchHandler.customHeaders);
        // The value joins the base fetch type's value with "/1".
        headers.put("X-Firebase-RC-Fetch-Type", FetchType.BASE.getValue() + "/1");
        Task cachedTask = fetchHandler.fetchedCache.load();
        d_2 fetchContinuation = new d_2(fetchHandler, minimumFetchInterval, headers);
        // First loads the fetched cache, then runs the fetch continuation on the handler executor
        // with the interval and headers, then passes a successful result through
        // ResultContinuation(8).
        Task fetchTask = cachedTask.continueWithTask(fetchHandler.executor, fetchContinuation).onSuccessTask(ImmediateExecutor.INSTANCE, new ResultContinuation(8));
        ActivateContinuation activateContinuation = new ActivateContinuation(remoteConfig);
        // Activation runs only if the fetch chain succeeds, while FetchCompleteListener is called
        // on success or failure.
        fetchTask.onSuccessTask(remoteConfig.executor, activateContinuation).addOnCompleteListener(new FetchCompleteListener(this, 0));
        ConfigUpdateHandler eventListener = new ConfigUpdateHandler(remoteConfig, this);
        c6_2 registrar = remoteConfig.realtimeHandler;
        // Holding the registrar's lock makes the add and the call after it one step with respect
        // to any other code that synchronizes on the registrar.
        synchronized (registrar) {
            ((Set) registrar.b).add(eventListener);
            registrar.a();
        }
        DownloadObserver downloadObserver = this.downloader;
        if (downloadObserver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloader");
            throw null;
        }
        // Work is enqueued with the processor's context before detach is called on that same
        // processor.
        DownloadHelper.enqueueDownloadWork(((DownloadCommandProcessor) downloadObserver).context);
        DownloadObserver downloadObserver2 = this.downloader;
        if (downloadObserver2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloader");
            throw null;
        }
        ((DownloadCommandProcessor) downloadObserver2).detach();
        AdProviderRegistry adProviderRegistry = this.adManager;
        if (adProviderRegistry == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adManager");
            throw null;
        }
        // The open-app provider must give an InterstitialController, or the cast throws.
        InterstitialController interstitialController = (InterstitialController) adProviderRegistry.getOpenAppProvider().get();
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        p_2 excludedActivities = p_2.b;
        AppReference appRef = new AppReference(this);
        interstitialController.getClass();
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        // Both fields are set before the callbacks and observer are registered, so they are in
        // place when those first run.
        interstitialController.excludedActivities = excludedActivities;
        interstitialController.appRef = appRef;
        ControllerLifecycleCallbacks lifecycleCallbacks = new ControllerLifecycleCallbacks(interstitialController, 0);
        interstitialController.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // Activity callbacks go on the application and the observer on the process-wide lifecycle,
        // so the controller gets both per-activity and process-level lifecycle events.
        lifecycle.addObserver(new AdOpenAppController$initialize$1(interstitialController));
    }
}
