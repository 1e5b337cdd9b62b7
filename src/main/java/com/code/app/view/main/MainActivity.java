/*
 * The main screen activity hosts a drawer and two fragment containers. It turns incoming share,
 * view and search intents into download dialogs and shows the mandatory-update dialog and a
 * promotion. Activity and permission results go first to the SafManager set through the host
 * interfaces and fall back to the base class only when it does not handle them. Most members read
 * Provider fields or the binding, and reading one while it is still null throws
 * UninitializedPropertyAccessException. initialize wires up ads, billing, the drawer listener and
 * launch counters, and onDestroy takes down the download session, ad providers, billing connection
 * and storage helper in turn.
 */
package com.code.app.view.main;

import app.download.helpers.DownloadHelper;

import logging.AppLogHolder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.AdSettings;
import com.quatera.lib.AdSourceConfig;
import com.quatera.lib.AdSourceLoader;
import com.quatera.lib.AdVisibilityListener;
import com.quatera.lib.DefaultBannerAdDisplayView;
import com.quatera.lib.provider.AdSourceQueue;
import com.code.app.downloader.manager.Checks;
import com.code.app.safhelper.SafManager;
import com.code.app.safhelper.SafManagerDelegate;
import com.code.app.safhelper.StorageHelperHolder;
import com.code.app.sheetview.SheetView;
import com.code.app.utils.PromotionManager;
import com.code.app.view.base.BaseActivity;
import com.code.app.view.base.BaseFragment;
import com.code.app.view.binding.DefaultDataBindingComponent;
import com.code.app.view.download.AutoDownloadService;
import com.code.app.view.download.DownloadInputFragment;
import com.code.app.view.download.DownloadListFragment;
import com.code.app.view.main.reward.LoadRewardConfigLaunchCoroutine;
import com.code.app.view.main.reward.RewardManager;
import com.code.data.datastore.MultiLogger;
import com.code.data.scrapper.adblock.AdBlocker;
import com.code.data.utils.AppNameLoader;
import com.code.data.utils.DataUtils;
import com.code.data.utils.DataUtilsCompanion;
import com.code.domain.app.model.AppConfig;
import com.code.domain.app.model.Promotion;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.play.core.assetpacks.q0_2;
import com.iabmanager.lib.PurchaseState;
import com.videodownloader.imgurvideodownloader.R;

import apps.AppUtils;

import i5.SafManagerHost;

import text.MessageFormatter;

import downloadlist.DrawerHost;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.q_2;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.k0_2;
import kotlinx.coroutines.z0_2;

import m3.PlayBillingClient;
import m3.PlayBillingServiceConnection;
import app.reflect2.RangeUtils;

import util.ListFactory;

import prefs.PreferenceHelper;

import app.ads.setup.AdsConfig;

import app.di.AppComponent;

import app.ads.AdmobProvider;

import app.ads2.AdActionGate;

import ya.Intrinsics;

import inject.Provider;

public class MainActivity extends BaseActivity implements DrawerHost, SafManagerHost, host.SafHelperHost {
    public static final int DEFAULT_VALUE;
    /**
     * None of the Provider fields is assigned in this class; members that read appConfigManager,
     * promotionManager, iabManager, adManager or rewardAdManager throw
     * UninitializedPropertyAccessException while the field is still null.
     */
    public Provider appConfigManager;
    public Provider<SharedPreferences> preferences;
    public Provider promotionManager;
    public Provider assets;
    public Provider iabManager;
    public Provider iabProductsProvider;
    public Provider<AdProviderRegistry> adManager;
    public Provider rewardAdManager;
    /**
     * Set through setSafManager or setSafHelper. onActivityResult and onRequestPermissionsResult
     * offer results to it first, and onDestroy clears it.
     */
    public SafManager activityResultHandler;
    /**
     * Taken from the binding in initialize. onPause hides it, and onDestroy empties it and
     * detaches its visibility listener.
     */
    public DefaultBannerAdDisplayView bannerAdView;
    /**
     * Holds at most one live session: startDownload releases the previous one before replacing it,
     * and onDestroy releases and clears it.
     */
    public DownloadInputFragment downloadSession;
    /**
     * Read through getBinding, which throws while it is unassigned. Its field d is used as the
     * DrawerLayout and its field b as the banner view.
     */
    public android.support.v4.media.d_2 binding;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Builds the dialog text from AppNameLoader.appConfig, joining title and message with a blank
     * line between them. It then shows it with the R.raw.buildevalution resource, the update
     * button text and a MandatoryUpdateListener bound to the activity.
     */
    public static final void showMandatoryUpdateDialog(MainActivity activity) {
        // getClass() only makes a null activity fail at once with a NullPointerException.
        activity.getClass();
        AppConfig config = AppNameLoader.appConfig;
        String title = config.getUpdateTitle();
        // A null title or message in the config falls back to a string resource; the fallback
        // message is formatted with the config's version name.
        if (title == null) {
            title = activity.getString(R.string.title_dialog_mandatory_update);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        }

        String message = config.getUpdateMessage();
        if (message == null) {
            message = activity.getString(R.string.message_mandatory_update, config.getVersionName());
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
        }

        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        String dialogText = MessageFormatter.concat(title, "\n\n", message);
        String buttonText = activity.getString(R.string.btn_update_now);
        Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");

        dialogs.ListFactory.showImageDialog(
            activity,
            R.raw.buildevalution,
            scaleType,
            dialogText,
            true,
            buttonText,
            config.getForceUpdateCancellable(),
            new MandatoryUpdateListener(activity)
        );
    }

    @Override
    public final void setSafManager(SafManager activityResultHandler) {
        this.activityResultHandler = activityResultHandler;
    }

    /**
     * Both host interfaces write the same field, so whichever setter runs last wins.
     */
    @Override
    public final void setSafHelper(SafManager activityResultHandler) {
        setSafManager(activityResultHandler);
    }

    /**
     * Does nothing once the activity is finishing or destroyed; otherwise it replaces the current
     * session with a new one from the AppComponent and shows its download dialog for the url.
     */
    public final void startDownload(String url) {
        if (!this.isFinishing() && !this.isDestroyed()) {
            DownloadInputFragment session = this.downloadSession;
            // Releasing first keeps at most one session alive; the old one is dropped even when no
            // new one can be built.
            if (session != null) {
                session.release();
            }

            AppComponent component = Checks.getComponent(this);
            DownloadInputFragment newSession;
            // With no AppComponent the field ends up null and no dialog is shown.
            if (component != null) {
                newSession = component.buildBaseComponent();
            } else {
                newSession = null;
            }

            this.downloadSession = newSession;
            if (newSession != null) {
                int defaultIndex = DownloadInputFragment.DEFAULT_INDEX;
                newSession.showDownloadDialog(this, url, null);
            }
        }
    }

    public final Provider getAdManager() {
        Provider adManager = this.adManager;
        if (adManager == null) {
            // throwUninitializedPropertyAccessException always throws, so the throw null after it
            // is never reached; the same pattern guards every lazily assigned field below.
            Intrinsics.throwUninitializedPropertyAccessException("adManager");
            throw null;
        }
        return adManager;
    }

    public final android.support.v4.media.d_2 getBinding() {
        android.support.v4.media.d_2 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With non-null data, iabManager must already be assigned or this throws; its
        // PurchaseState is then only checked for null.
        if (data != null) {
            Provider iabManager = this.iabManager;
            if (iabManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iabManager");
                throw null;
            }
            ((PurchaseState) iabManager.get()).getClass();
        }

        SafManager activityResultHandler = this.activityResultHandler;
        // The SafManager sees the result first; the base class handles it only when there is no
        // SafManager or it returns false.
        boolean handled = activityResultHandler != null
                && activityResultHandler.onActivityResult(this, requestCode, resultCode, data);

        if (!handled) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Back closes an open start drawer first. Otherwise the fragment in mainContentOver, then the
     * one in main_content, may pop its own back stack. Only when none of these takes the press
     * does an exit bottom sheet appear.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = getBinding().d;
        if (drawer.isDrawerOpen(8388611)) {
            drawer.closeDrawers();
        } else {
            Fragment overFragment = getSupportFragmentManager().findFragmentById(R.id.mainContentOver);
            BaseFragment overBaseFragment;
            if (overFragment instanceof BaseFragment) {
                overBaseFragment = (BaseFragment) overFragment;
            } else {
                overBaseFragment = null;
            }

            // A fragment that is absent or is not a BaseFragment is skipped rather than asked.
            if (overBaseFragment != null && overBaseFragment.popBackStackIfPossible()) {
                return;
            }

            Fragment contentFragment = getSupportFragmentManager().findFragmentById(R.id.main_content);
            BaseFragment contentBaseFragment = null;
            if (contentFragment instanceof BaseFragment) {
                contentBaseFragment = (BaseFragment) contentFragment;
            }

            if (contentBaseFragment != null && contentBaseFragment.popBackStackIfPossible()) {
                return;
            }

            int defaultFlag = SheetView.DEFAULT_FLAG;
            // The exit sheet holds a banner, added only when the sheet has a container, then a
            // 20-unit space and the btnExitApp text wired to FinishOnClick; it is shown with a
            // DialogDismissHandler.
            SheetView sheetView = DownloadHelper.inflateBottomSheet(this);
            AdBannerContainer bannerContainer = new AdBannerContainer(this);
            ViewGroup container = sheetView.container;
            if (container != null) {
                bannerContainer.invoke(container);
            }

            sheetView.addSpace(20.0F);
            sheetView.addTextFromResource(R.string.btnExitApp, true, 17, 16.0F, 16.0F, new FinishOnClick(this));
            sheetView.show(new DialogDismissHandler(this));
        }
    }

    /**
     * Teardown runs in a fixed order: the download session, then ad providers and ad state, then
     * the config disposables and the banner view. The billing connection and the shared storage
     * helper follow, with super.onDestroy() last.
     */
    @Override
    public final void onDestroy() {
        DownloadInputFragment session = this.downloadSession;
        if (session != null) {
            session.release();
        }

        this.downloadSession = null;
        // The registry from adManager is cast to AdsConfig, so any other AdProviderRegistry
        // implementation throws ClassCastException here.
        AdsConfig adsConfig = (AdsConfig) (AdProviderRegistry) getAdManager().get();
        adsConfig.getClass();
        // The initialized flags are cleared before the references are dropped below, so any holder
        // of the consent config or ad source loader sees them as not initialized.
        AdmobProvider consentConfig = adsConfig.consentConfig;
        if (consentConfig != null) {
            consentConfig.initialized = false;
            consentConfig.consentInfo = null;
        }

        AdSourceLoader sourceLoader = adsConfig.adSettings;
        if (sourceLoader != null) {
            sourceLoader.initialized = false;
        }

        AdSourceConfig requestFactory = adsConfig.adRequestFactory;
        // A provider is destroyed only when its ad type has configured sources; native sources
        // cover two providers, the regular one and the exit one.
        if (!((Collection) (List) requestFactory.fullscreenSources).isEmpty()) {
            adsConfig.getFullscreenProvider().get().adProvider.destroy();
        }

        if (!((Collection) (List) requestFactory.rewardedSources).isEmpty()) {
            adsConfig.getRewardedProvider().get().adProvider.destroy();
        }

        if (!((Collection) (List) requestFactory.bannerSources).isEmpty()) {
            adsConfig.getBannerProvider().get().adProvider.destroy();
        }

        if (!((Collection) (List) requestFactory.nativeSources).isEmpty()) {
            adsConfig.getNativeProvider().get().adProvider.destroy();
            adsConfig.getNativeExitProvider().get().adProvider.destroy();
        }

        if (!((Collection) (List) requestFactory.openAppSources).isEmpty()) {
            adsConfig.getOpenAppProvider().get().adProvider.destroy();
        }

        // Leaves the registry with no consent config, no ad settings and adsReady false.
        adsConfig.consentConfig = null;
        adsConfig.adSettings = null;
        adsConfig.adsReady = false;

        // Disposes the subscriptions held by AppNameLoader; appConfigManager must be set or this
        // throws.
        Provider appConfigManager = this.appConfigManager;
        if (appConfigManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appConfigManager");
            throw null;
        }
        ((AppNameLoader) appConfigManager.get()).disposables.dispose();

        DefaultBannerAdDisplayView bannerAdView = this.bannerAdView;
        if (bannerAdView != null) {
            // Any failure while removing the banner's views is swallowed so the rest of the
            // teardown still runs.
            try {
                bannerAdView.removeAllViews();
            } catch (Throwable ignored) {
            }

            // The listener is removed from the registry the banner holds and then cleared on the
            // banner, so the registry's list no longer refers to it.
            AdVisibilityListener visibilityListener = bannerAdView.visibilityListener;
            if (visibilityListener != null) {
                AdProviderRegistry registry = bannerAdView.adManager;
                if (registry != null) {
                    registry.visibilityListeners.remove(visibilityListener);
                }
            }

            bannerAdView.visibilityListener = null;
        }

        Provider iabManager = this.iabManager;
        if (iabManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iabManager");
            throw null;
        }

        // PurchaseState is marked not ready and loses both listeners even when no billing
        // connector exists.
        PurchaseState purchaseState = (PurchaseState) iabManager.get();
        purchaseState.isReady = false;
        purchaseState.listener = null;
        purchaseState.purchaseListener = null;
        com.limurse.iap.d_2 billingHolder = purchaseState.billingConnector;
        if (billingHolder != null) {
            com.limurse.iap.i_2 billingService = billingHolder.a();
            PlayBillingClient billingClient = billingService.i;
            // A connector whose service has no client throws here, before anything of that client
            // is taken down.
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBillingClient");
                throw null;
            }

            billingClient.logger.logEvent(com.bumptech.glide.d_2.Y(12));
            // Each step inside the try is guarded by a null check. Any exception is logged, and
            // the finally block sets state to 3 whether or not the steps completed.
            try {
                if (billingClient.broadcastManager != null) {
                    billingClient.broadcastManager.destroy();
                }

                if (billingClient.serviceConnection != null) {
                    PlayBillingServiceConnection connection = billingClient.serviceConnection;
                    // The listener and disconnected flag change together under the connection's
                    // lock, so code synchronizing on the same lock never sees one without the
                    // other.
                    synchronized (connection.lock) {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }

                // The service is unbound only when both the connection and the bound service
                // exist, while the service reference is cleared in either case.
                if (billingClient.serviceConnection != null && billingClient.service != null) {
                    zzb.d("BillingClient", "Unbinding from service.");
                    billingClient.context.unbindService(billingClient.serviceConnection);
                    billingClient.serviceConnection = null;
                }

                billingClient.service = null;
                ExecutorService executorService = billingClient.executorService;
                if (executorService != null) {
                    // shutdownNow drops queued tasks and interrupts running ones instead of
                    // waiting, and the field is cleared afterwards.
                    executorService.shutdownNow();
                    billingClient.executorService = null;
                }
            } catch (Exception e) {
                zzb.f("BillingClient", "There was an exception while ending connection!", e);
            } finally {
                billingClient.state = 3;
            }

            // The three collections on the billing service are cleared only after the client has
            // been ended.
            billingService.b.clear();
            billingService.a.clear();
            billingService.c.clear();
        }

        purchaseState.billingConnector = null;

        // StorageHelperHolder.manager is static, so closing and nulling it here affects every user
        // of that holder, not just this activity.
        SafManagerDelegate storageHelper = StorageHelperHolder.manager;
        if (storageHelper != null) {
            storageHelper.close();
        }

        StorageHelperHolder.manager = null;
        this.activityResultHandler = null;
        super.onDestroy();
    }

    /**
     * A new intent is handled only while the activity is live and its state not yet saved. When
     * handleIntent returns false, the promotion check runs instead, and that includes share paths
     * that start a download without setting handled.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null && !this.isFinishing() && !this.isDestroyed() && !getSupportFragmentManager().isStateSaved() && !this.handleIntent(intent)) {
            this.showPromotionIfNeeded();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the banner while paused. The cast afterwards throws ClassCastException if the
        // registry is not an AdsConfig.
        DefaultBannerAdDisplayView bannerAdView = this.bannerAdView;
        if (bannerAdView != null) {
            bannerAdView.setAdVisible(false);
        }

        ((AdsConfig) (AdProviderRegistry) getAdManager().get()).getClass();
    }

    /**
     * The result reaches the SafManager as an activity result with resultCode -1, the value of
     * Activity.RESULT_OK, and null data, so the permission names and grant results never reach it.
     * Null arrays throw before that.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        SafManager activityResultHandler = this.activityResultHandler;
        boolean handled = activityResultHandler != null
                && activityResultHandler.onActivityResult(this, requestCode, -1, null);

        if (!handled) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ads are made visible only when the start drawer is closed.
        DrawerLayout drawer = getBinding().d;
        boolean drawerOpen = drawer.isDrawerOpen(8388611);
        if (!drawerOpen) {
            ((AdProviderRegistry) getAdManager().get()).setAdsVisible(true);
        }

        try {
            // AutoDownloadService is started only when its static instance is null; a failure to
            // start it is logged and does not stop the resume.
            if (AutoDownloadService.instance == null) {
                Context applicationContext = getApplicationContext();
                applicationContext.startService(new Intent(applicationContext, AutoDownloadService.class));
            }
        } catch (Throwable e) {
            AppLogHolder.instance.getClass();
            MultiLogger.log();
        }

        ((AdsConfig) (AdProviderRegistry) getAdManager().get()).getClass();
        ((AdProviderRegistry) getAdManager().get()).resumeAds();
        // On every resume the rewarded ad is loaded when rewarded ads are enabled and its queue
        // has nothing ready.
        AdActionGate rewardAdController =
                ((AdProviderRegistry) getAdManager().get()).getRewardedProvider().get();
        boolean adsEnabled = rewardAdController.adConfig.isEnabled();
        AdSourceQueue queue = rewardAdController.adProvider;
        if (adsEnabled && !queue.isReady()) {
            AdSettings adSettings = rewardAdController.adConfig;
            if (adSettings.isEnabled()) {
                queue.load(adSettings);
            }
        }
    }

    /**
     * Returns true only in three cases: a share or search intent whose whole data URL or whole
     * text went to startDownload, one of the four list actions, or read_now. A null intent or
     * action, an unknown action, and any share path that ends early all return false.
     */
    public final boolean handleIntent(Intent intent) {
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }

        boolean handled = false;
        if (action != null) {
            switch (action) {
                case "android.intent.action.SEND":
                case "android.intent.action.VIEW":
                case "android.intent.action.WEB_SEARCH":
                case "android.intent.action.SEARCH":
                    try {
                        // The TEXT or query extras take priority; the data Uri is used only when
                        // neither extra exists.
                        if (!intent.hasExtra("android.intent.extra.TEXT") && !intent.hasExtra("query")) {
                            if (intent.getData() == null) {
                                return handled;
                            }

                            Uri data = intent.getData();
                            Intrinsics.checkNotNull(data);
                            // For an aid-scheme Uri only its url query parameter is used, and a
                            // missing or empty one starts nothing; this path returns false either
                            // way.
                            if (Intrinsics.areEqual("aid", data.getScheme())) {
                                String queryParameter = data.getQueryParameter("url");
                                if (queryParameter != null && queryParameter.length() != 0) {
                                    startDownload(queryParameter);
                                }
                                return handled;
                            }

                            // Any other Uri must match Patterns.WEB_URL as a whole string to be
                            // downloaded.
                            if (!Patterns.WEB_URL.matcher(data.toString()).matches()) {
                                return handled;
                            }

                            String url = data.toString();
                            Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
                            startDownload(url);
                        } else {
                            // TEXT wins over query when both extras are present.
                            String text = intent.getStringExtra("android.intent.extra.TEXT");
                            if (text == null) {
                                text = intent.getStringExtra("query");
                            }

                            if (text == null) {
                                return handled;
                            }

                            // Text that is not itself a URL is scanned for embedded links, and
                            // only the first match is used, and only if it also matches WEB_URL.
                            // For example, a share text with a link followed by a space and more
                            // words yields just the link, because the character class has no
                            // space. This path returns false even after starting a download.
                            if (!Patterns.WEB_URL.matcher(text).matches()) {
                                ArrayList<String> urls = new ArrayList<>();
                                // Flag 2 is Pattern.CASE_INSENSITIVE, so an upper-case scheme is
                                // found as well.
                                Matcher matcher = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?+-=\\\\.&]*)",
                                        2).matcher(text);
                                while (matcher.find()) {
                                    String found = text.substring(matcher.start(0), matcher.end(0));
                                    Intrinsics.checkNotNullExpressionValue(found, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                                    urls.add(found);
                                }

                                if (!urls.isEmpty() && Patterns.WEB_URL.matcher(urls.get(0)).matches()) {
                                    startDownload(urls.get(0));
                                }
                                return handled;
                            }

                            startDownload(text);
                        }

                        // Reached only after startDownload ran with the whole data URL or the
                        // whole text.
                        handled = true;
                    } catch (Throwable e) {
                        AppLogHolder.instance.getClass();
                        MultiLogger.log();
                        RangeUtils.showToast(this, R.string.error_handle_share_data, 0);
                    }
                    return handled;
                case "action_content_click":
                case "action_download_list":
                case "action_download_completed":
                case "action_collection_list":
                    // These four actions count as handled once the action reads back non-null;
                    // only action_download_completed does extra work.
                    String currentAction = intent.getAction();
                    if (currentAction != null) {
                        if (currentAction.equals("action_download_completed")) {
                            String itemId = intent.getStringExtra("data_item_id");
                            // The item is opened only when the downloader fragment is found under
                            // its tag and state is not yet saved; otherwise the id is discarded.
                            if (!this.isFinishing() && !this.isDestroyed() && !getSupportFragmentManager().isStateSaved()) {
                                Fragment fragment = getSupportFragmentManager().findFragmentByTag(getString(R.string.fragment_tag_downloader));
                                DownloadListFragment downloadListFragment = null;
                                if (fragment instanceof DownloadListFragment) {
                                    downloadListFragment = (DownloadListFragment) fragment;
                                }

                                if (downloadListFragment != null && itemId != null) {
                                    downloadListFragment.openItemByName(itemId);
                                }
                            }

                            // Removing the extra means a later handleIntent call with this same
                            // Intent does not open the item again.
                            intent.removeExtra("data_item_id");
                        }
                        handled = true;
                    }
                    return handled;
                default:
                    break;
            }
        }

        if (intent != null) {
            String currentAction = intent.getAction();
            // read_now is accepted without further work, and every other unmatched action returns
            // false.
            if (currentAction != null && Intrinsics.areEqual(currentAction, "read_now")) {
                handled = true;
            }
        }

        return handled;
    }

    /**
     * Runs start-up in this order: the data binding default, the ad blocker and an optional reward
     * config load. Then come the delayed first-open action, the banner and drawer wiring and the
     * launch counters. Delayed billing setup, delayed ad loading and the notification permission
     * request run last.
     */
    public final void initialize() {
        // The same DefaultDataBindingComponent is stored in c_2.b and set as the default data
        // binding component.
        androidx.databinding.DataBindingUtil.setDefaultComponent(androidx.databinding.c_2.b = new DefaultDataBindingComponent());
        DataUtilsCompanion companion = DataUtils.Companion;
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        companion.getClass();
        AdBlocker.INSTANCE.init(applicationContext);
        // The reward config is loaded only when DownloadHelper's source check returns false;
        // rewardAdManager must be set then or this throws.
        if (!DownloadHelper.isImgurSource()) {
            Provider rewardAdManager = this.rewardAdManager;
            if (rewardAdManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rewardAdManager");
                throw null;
            }

            RewardManager rewardManager = (RewardManager) rewardAdManager.get();
            rewardManager.getClass();
            b0_2.u(z0_2.b, null, 0, new LoadRewardConfigLaunchCoroutine(rewardManager), 3);
        }

        String services = this.getString(R.string.include_services);
        Intrinsics.checkNotNullExpressionValue(services, "getString(...)");
        // FirstOpenAction runs after 1000 ms unless q_2.K returns true for the include_services
        // string and the substring given here.
        if (!q_2.K(services, "twitch", false)) {
            ListFactory.runDelayed(1000L, new FirstOpenAction(this));
        }

        // The banner must be captured here for onPause and onDestroy to reach it.
        this.bannerAdView = getBinding().b;
        DrawerLayout drawerLayout = getBinding().d;
        MainDrawerListener drawerListener = new MainDrawerListener(this);
        drawerLayout.addDrawerListener(drawerListener);

        // Each call adds one to KEY_LAUNCH_COUNT and records the launch time. For example, the
        // first launch stores 1 and the second stores 2, which is the first value to pass the
        // count above 1 that showPromotionIfNeeded requires.
        SharedPreferences preferences = this.getSharedPreferences(PreferenceHelper.getDefaultSharedPreferencesName(this), 0);
        int launchCount = preferences.getInt("KEY_LAUNCH_COUNT", 0);
        preferences.edit().putInt("KEY_LAUNCH_COUNT", launchCount + 1)
                .putLong("KEY_LAST_LAUNCH_DATE", System.currentTimeMillis()).apply();
        // Billing setup is posted to run 200 ms later.
        ListFactory.runDelayed(200L, new BillingSetup(this));
        // The ads and the More menu's rows start one second later.
        new DelayedAdLoadAction(this).invoke();
        b0_2.u(q0_2.u(this), k0_2.c, 0, new NotificationPermissionRequest(), 2);
    }

    /**
     * Does nothing unless every one of these holds: the activity is live, the launch count is
     * above 1, the manager's settings are enabled and no promotion dialog is showing. The config
     * must also have a promotion with an id, and none of its excluded apps may be installed.
     */
    public final void showPromotionIfNeeded() {
        Provider promotionManager = this.promotionManager;
        if (promotionManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("promotionManager");
            throw null;
        }

        PromotionManager manager = (PromotionManager) promotionManager.get();
        manager.getClass();
        // The non-short-circuit | evaluates both checks, and a missing launch count reads as 1,
        // which blocks the promotion.
        if (!(this.isDestroyed() | this.isFinishing())
                && this.getSharedPreferences(PreferenceHelper.getDefaultSharedPreferencesName(this), 0).getInt("KEY_LAUNCH_COUNT", 1) > 1
                && manager.adSettings.isEnabled() && !manager.dialogShowing) {
            Promotion promotion = AppNameLoader.appConfig.getPromotion();
            String id;
            if (promotion != null) {
                id = promotion.getId();
            } else {
                id = null;
            }

            if (id != null && !AppUtils.hasAnyInstalled(this, promotion.getExcludes())) {
                String lastPromotionId = manager.getPreferences().getString("LAST_PROMOTION_PREF_KEY", "");
                boolean interacted = manager.getPreferences().getBoolean("LAST_PROMOTION_INTERACT_PREF_KEY", false);
                int dismissCount = manager.getPreferences().getInt("LAST_PROMOTION_DISMISS_PREF_KEY", 0);
                long lastShownTime = manager.getPreferences().getLong("LAST_PROMOTION_TIME_PREF_KEY", 0L);
                // When q_2.M returns false for the promotion id and the stored
                // LAST_PROMOTION_PREF_KEY value, the interaction flag, dismiss count and time are
                // reset and the promotion is posted after 3000 ms. Otherwise it is posted only if
                // the stored interaction flag is false, the dismiss count is below getShowCount()
                // and more than 86,400,000 ms (24 hours) have passed. For example, with showCount
                // 3, two dismissals and a last showing 25 hours ago, it is posted.
                if (!q_2.M(promotion.getId(), lastPromotionId, false)) {
                    manager.getPreferences().edit().putBoolean("LAST_PROMOTION_INTERACT_PREF_KEY", false)
                            .putInt("LAST_PROMOTION_DISMISS_PREF_KEY", 0).putLong("LAST_PROMOTION_TIME_PREF_KEY", 0L)
                            .apply();
                    (new Handler(Looper.getMainLooper()))
                            .postDelayed(new androidx.emoji2.text.n_2(manager, this, promotion, 19), 3000L);
                } else if (!interacted && dismissCount < promotion.getShowCount() && (new Date()).getTime() - lastShownTime > 86400000L) {
                    (new Handler(Looper.getMainLooper()))
                            .postDelayed(new androidx.emoji2.text.n_2(manager, this, promotion, 19), 3000L);
                }
            }
        }
    }

    /**
     * Opens or closes the start drawer; any Throwable, such as the IllegalArgumentException noted
     * below, is logged and swallowed.
     */
    public final void toggleDrawer() {
        try {
            DrawerLayout drawer = getBinding().d;
            if (drawer.isDrawerOpen(8388611)) {
                drawer.closeDrawers();
            } else {
                // Throws IllegalArgumentException when no drawer has the start gravity.
                drawer.openDrawer(8388611);
            }
        } catch (Throwable e) {
            AppLogHolder.instance.getClass();
            MultiLogger.log();
        }
    }
}
