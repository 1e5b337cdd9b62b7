/*
 * Builds the "more" tab. It inflates and binds the layout, wires toolbar and list clicks, and
 * fills the list with menu rows chosen from the remote AppConfig, the ad settings and the app
 * source. Billing drives several paths: setupBilling runs or queues a MoreTabRefreshAction
 * depending on whether the purchase manager is ready, and showSubscriptionSheet and
 * purchaseProduct choose a product id and start a subscription or a one-time purchase.
 * showUpdateSheet builds one of two bottom sheets depending on whether an update URL is
 * configured. The binding field is set only by inflateView, and onResume and setupToolbarAndList
 * read the toolbar and list through it, so inflation must come first.
 */
package com.code.app.view.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import apps.AppUtils;
import billing.BillingKey;
import androidx.core.content.ContextCompat;
import app.downloadlist.BaseListViewModel;
import downloadlist.DrawerHost;
import app.download.helpers.DownloadHelper;
import helpers.MenuRowFactory;
import inject.Provider;
import intents.IntentLauncher;
import app.util2.MenuManager;
import app.reflect2.RangeUtils;
import prefs.PreferenceHelper;
import text.MessageFormatter;
import theme.ThemeUtils;
import util.ListFactory;
import app.viewmodel.MapViewModelFactory;

import com.code.app.sheetview.SheetView;
import com.code.app.view.base.BaseTabFragment;
import com.code.app.view.download.DownloadItemAdapter;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.listinput.ListInputAdapter;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.App;
import com.code.domain.app.model.AppConfig;
import com.google.android.gms.internal.auth.u0_2;
import com.google.android.material.appbar.AppBarLayout;
import com.iabmanager.lib.ProductInfo;
import com.iabmanager.lib.PurchaseState;
import com.videodownloader.imgurvideodownloader.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class MoreTabFragment extends BaseTabFragment {
    public static final int DEFAULT_FLAGS;
    public MenuManager menuManager;
    public Provider iabManager;
    public Provider rewardAdManager;
    public Provider navigator;
    public ListInputAdapter adapter;
    public MoreMenuViewModel viewModel;
    /**
     * Null until inflateView succeeds; it carries the root layout, app bar, list, overlay frame
     * and toolbar found there.
     */
    public androidx.fragment.app.g_2 binding;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * A non-empty url is opened through IntentLauncher. Otherwise, given a non-null activity, the
     * store listing for this package opens through the market scheme. If no app handles that
     * intent, the web listing opens instead.
     */
    public static void openAppPage(FragmentActivity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            IntentLauncher.openUrl(activity, url);
        } else if (activity != null) {
            Uri uri = Uri.parse("market://details?id=com.videodownloader.imgurvideodownloader");
            Intent marketIntent = new Intent("android.intent.action.VIEW", uri);
            marketIntent.addFlags(1476919296);
            try {
                activity.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.videodownloader.imgurvideodownloader")));
            }
        }
    }

    @Override
    public final View inflateView() {
        View view = getLayoutInflater().inflate(R.layout.fragment_tab_more, null, false);
        // missingId is advanced before each lookup, so the exception below names the first
        // required view that is absent. For example, if the app bar is found but the list is not,
        // the message names R.id.listView.
        int missingId = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) com.bumptech.glide.d_2.g(R.id.appBar, view);
        if (appBar != null) {
            missingId = R.id.listView;
            RecyclerView listView = (RecyclerView) com.bumptech.glide.d_2.g(R.id.listView, view);
            if (listView != null) {
                missingId = R.id.tabMoreContentOver;
                FrameLayout contentOver = (FrameLayout) com.bumptech.glide.d_2.g(R.id.tabMoreContentOver, view);
                if (contentOver != null) {
                    missingId = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) com.bumptech.glide.d_2.g(R.id.toolbar, view);
                    if (toolbar != null) {
                        androidx.fragment.app.g_2 newBinding = new androidx.fragment.app.g_2((ConstraintLayout) view,
                                appBar, listView, contentOver, toolbar, 3);
                        binding = newBinding;
                        return (ConstraintLayout) newBinding.b;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Failing here stops the fragment from running with a partly bound layout, which onResume
        // and setupToolbarAndList would then dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onTabSelected() {}

    @Override
    public final void setupBilling() {
        // This runnable is posted to the main looper 2000 ms later, regardless of whether billing
        // is ready.
        new Handler(Looper.getMainLooper())
                .postDelayed(new com.applovin.mediation.nativeAds.adPlacer.a_2(this, 14), 2000L);
        PurchaseState manager = (PurchaseState) getIabManager().get();
        MoreTabRefreshAction readyAction = new MoreTabRefreshAction(this);
        // Before billing is ready, the refresh action is parked in the manager's pending queue,
        // and is not added again if the queue already contains an equal action. Once the manager
        // is ready, the action runs at once.
        if (!manager.isReady) {
            // queue the action until billing is ready
            ConcurrentLinkedQueue pendingActions = manager.pendingActions;
            if (!pendingActions.contains(readyAction)) {
                pendingActions.add(readyAction);
            }
        } else {
            readyAction.invoke();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Checking getContext() first means requireContext() cannot throw here when the fragment
        // is detached.
        if (((Toolbar) binding.f).getMenu() != null && getContext() != null) {
            Context ctx = requireContext();
            Menu toolbarMenu = ((Toolbar) binding.f).getMenu();
            if (toolbarMenu != null) {
                MenuItem themeMenuItem = toolbarMenu.findItem(R.id.action_theme);
                if (themeMenuItem != null) {
                    boolean isNight = ThemeUtils.isNightMode(ctx);
                    boolean addNightModeTimeRange = ctx.getSharedPreferences(PreferenceHelper.getDefaultPreferencesName(ctx), 0)
                            .getBoolean(ctx.getString(R.string.pref_key_theme_night_mode_use_time_range), false);
                    boolean isNightNow = ThemeUtils.isNightTime(ctx);
                    // There are three cases. Day mode shows the sun. Night mode without a time
                    // range, or inside the night time range, shows the moon. Night mode with a
                    // time range but outside night time shows the time-on icon. For example, night
                    // mode with the range enabled at midday gives ic_night_time_on_24px.
                    themeMenuItem.setIcon(!isNight ? R.drawable.ic_day_sun_24px
                            : !addNightModeTimeRange || isNightNow ? R.drawable.ic_night_moon_24px
                                    : R.drawable.ic_night_time_on_24px);
                    Drawable menuIcon = themeMenuItem.getIcon();
                    if (menuIcon != null) {
                        // The tint follows the same three cases as the icon. SRC_ATOP keeps the
                        // icon's shape and replaces its color.
                        int color = ContextCompat.getColor(ctx,
                                !isNight ? R.color.colorYellow
                                        : !addNightModeTimeRange || isNightNow ? R.color.colorLightBlue
                                                : R.color.colorToolbarAccent);
                        menuIcon.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                    }
                }
            }
        }
    }

    @Override
    public final void setupToolbarAndList() {
        ((Toolbar) binding.f).setOnMenuItemClickListener(new MoreItemClickListener(this));
        if (DownloadHelper.isImgurSource()) {
            ((Toolbar) binding.f).setTitle(getString(R.string.app_name));
        }
        MapViewModelFactory factory = (MapViewModelFactory) injectorProvider.get();
        // The view model comes from the injected factory and is scoped to this fragment.
        // loadMenuItems later reads its reset LiveData.
        this.viewModel = new ViewModelProvider(this, factory).get(MoreMenuViewModel.class);
        RecyclerView listView = (RecyclerView) binding.d;
        (this.adapter = new ListInputAdapter(listView, viewModel, this)).itemAdapter = new DownloadItemAdapter(1);
        // Paging is turned off; loadMenuItems publishes the whole row list in one setValue.
        adapter.setLoadMore(false);
        adapter.itemClickListener = new MoreItemClickListener(this);
    }

    /**
     * When ibsub is on, a null id defaults to the monthly subscription. When ibsub is off, any id
     * passed is replaced by the remove_ads product, so purchaseProduct("x") buys remove_ads as an
     * in-app item.
     */
    public final void purchaseProduct(String productId) {
        if (AppNameLoader.appConfig.getIbsub()) {
            if (productId == null) {
                productId = BillingKey.SUB_MONTHLY;
            }
        } else {
            productId = "com.videodownloader.imgurvideodownloader.remove_ads";
        }
        String sku = productId;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PurchaseState manager = (PurchaseState) getIabManager().get();
            PurchaseResultListener resultListener = new PurchaseResultListener(activity);
            // The purchase goes ahead only when the u0_2.a check on the manager's context passes
            // and a connected, non-null billing connector exists. Otherwise the activity shows an
            // error message.
            if (!(u0_2.a(manager.context) && manager.billingConnector != null && manager.isConnected)) {
                RangeUtils.showMessage(activity,
                        "An error has occurred. " + new Exception("Billing is not supported").getMessage());
            } else {
                // The listener is attached before the purchase flow starts, so the result for this
                // activity reaches PurchaseResultListener.
                manager.purchaseListener = resultListener;
                // The monthly and weekly ids are launched as "subs", and every other id as
                // "inapp". The two branches differ only in that type and in the log text. Each
                // branch does nothing when the connector is null.
                if (ListFactory.listOf(new String[]{BillingKey.SUB_MONTHLY, BillingKey.SUB_WEEKLY}).contains(sku)) {
                    com.limurse.iap.d_2 connector = manager.billingConnector;
                    if (connector != null) {
                        com.limurse.iap.i_2 billingService = connector.a();
                        if (!billingService.e(sku)) {
                            billingService.g("buy. Google billing service is not ready yet. (SKU is not ready yet -2)");
                        } else {
                            billingService.f(activity, sku, "subs", null, null);
                        }
                    }
                } else {
                    com.limurse.iap.d_2 connector = manager.billingConnector;
                    if (connector != null) {
                        com.limurse.iap.i_2 billingService = connector.a();
                        if (!billingService.e(sku)) {
                            billingService.g("buy. Google billing service is not ready yet. (SKU is not ready yet -1)");
                        } else {
                            billingService.f(activity, sku, "inapp", null, null);
                        }
                    }
                }
            }
        }
    }

    public final Provider getIabManager() {
        return iabManager;
    }

    /**
     * Acts only when the host is MainActivity. The drawer is toggled only if the caller asks for
     * it and the source is not imgur. OpenPrivacyAction then runs after a 300 ms delay.
     */
    public final void reloadAfterDelay(boolean closeDrawer) {
        FragmentActivity activity = getActivity();
        MainActivity mainActivity;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity == null) {
            return;
        }
        if (closeDrawer && !DownloadHelper.isImgurSource()) {
            mainActivity.toggleDrawer();
        }
        ListFactory.runDelayed(300L, new OpenPrivacyAction(this));
    }

    public final void showSubscriptionSheet() {
        // With ibsub off, no sheet is shown: purchaseProduct(null) then buys the remove_ads in-app
        // product directly.
        boolean ibsub = AppNameLoader.appConfig.getIbsub();
        SheetView sheet = null;
        if (ibsub) {
            FragmentActivity activity = getActivity();
            DrawerHost drawerHost;
            if (activity instanceof DrawerHost) {
                drawerHost = (DrawerHost) activity;
            } else {
                drawerHost = null;
            }
            if (drawerHost != null) {
                ((MainActivity) drawerHost).toggleDrawer();
            }
            View subView = getLayoutInflater().inflate(R.layout.layout_subscriptions, null, false);
            Button btnMonth = (Button) subView.findViewById(R.id.btnSubscribeMon);
            Button btnWeek = (Button) subView.findViewById(R.id.btnSubscribeWeek);
            ProductInfo monthlyProduct = ((PurchaseState) getIabManager().get()).getProduct(BillingKey.SUB_MONTHLY);
            String priceMonth;
            // The billing price is shown when the product and its price are both known. Otherwise
            // a fixed fallback is used, so a missing monthly product shows "$2.99".
            if (monthlyProduct == null || (priceMonth = monthlyProduct.price) == null) {
                priceMonth = "$2.99";
            }
            ProductInfo weeklyProduct = ((PurchaseState) getIabManager().get()).getProduct(BillingKey.SUB_WEEKLY);
            String priceWeek;
            if (weeklyProduct == null || (priceWeek = weeklyProduct.price) == null) {
                priceWeek = "$1.99";
            }
            btnMonth.setText(getString(R.string.price_monthly, priceMonth));
            btnWeek.setText(getString(R.string.price_weekly, priceWeek));
            AddSubViewToSheetAction addViewAction = new AddSubViewToSheetAction(subView);
            FragmentActivity sheetActivity = getActivity();
            // If the activity is gone, sheet stays null and is passed to the listeners below as
            // null.
            if (sheetActivity != null) {
                sheet = DownloadHelper.inflateBottomSheet(sheetActivity);
                addViewAction.invoke(sheet);
                sheet.show(null);
            }
            ((TextView) subView.findViewById(R.id.tvPrivacy)).setOnClickListener(new SheetActionListener(sheet, this, 0));
            btnMonth.setOnClickListener(new SheetActionListener(sheet, this, 1));
            btnWeek.setOnClickListener(new SheetActionListener(sheet, this, 2));
        } else {
            purchaseProduct(null);
        }
    }

    public final void showUpdateSheet() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Nothing is shown when there is no activity or when the source is imgur.
        if (DownloadHelper.isImgurSource()) {
            return;
        }
        AppConfig config = AppNameLoader.appConfig;
        // With an update URL, the sheet offers a direct download, copying the URL, the app store
        // (only if a store URL is configured) and Later.
        if (!TextUtils.isEmpty(config.getUpdateUrl())) {
            SheetView sheet = DownloadHelper.inflateBottomSheet(activity);
            sheet.setTitleFromResource(R.string.message_app_update_options, false);
            sheet.addButtonFromResource(R.string.btn_direct_download, R.drawable.ic_download_black_20dp, false, null,
                    new ShowDownloadApkSheetAction(activity, this, config));
            sheet.addButtonFromResource(R.string.btn_copy_download_url, R.drawable.ic_link_black_24dp, false, null,
                    new CopyUrlListener(activity, this, config));
            if (!TextUtils.isEmpty(config.getAppStoreUrl())) {
                sheet.addButtonFromResource(R.string.btn_to_app_store, R.drawable.ic_store_black_24dp, false, null,
                        new OpenAppStoreClickListener(activity, this, config));
            }
            // The Later button gets no click listener.
            sheet.addButtonFromResource(R.string.btn_later, R.drawable.ic_close_24px, false, null, null);
            sheet.show(null);
        } else {
            SheetView sheet = DownloadHelper.inflateBottomSheet(activity);
            sheet.setTitleFromResource(R.string.message_app_update_options_live, false);
            String appStoreUrl;
            // Without an update URL, the sheet offers the store button and a copy button. Both use
            // the configured store URL when present, and otherwise this package's Play Store web
            // link.
            if (!TextUtils.isEmpty(config.getAppStoreUrl())) {
                appStoreUrl = config.getAppStoreUrl();
                sheet.addButtonFromResource(R.string.btn_to_app_store, R.drawable.ic_store_black_24dp, false, null,
                        new OpenAppStoreFallbackClickListener(activity, this, config));
            } else {
                sheet.addButtonFromResource(R.string.btn_to_app_store, R.drawable.ic_store_black_24dp, false, null,
                        new OpenAppLinkClickListener(activity, this));
                appStoreUrl = "https://play.google.com/store/apps/details?id=com.videodownloader.imgurvideodownloader";
            }
            sheet.addButtonFromResource(R.string.btn_copy_download_url, R.drawable.ic_link_black_24dp, false, null,
                    new CopyAppLinkClickListener(activity, this, appStoreUrl));
            sheet.addButtonFromResource(R.string.btn_later, R.drawable.ic_close_24px, false, null, null);
            sheet.show(null);
        }
    }

    public final void loadMenuItems() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Rows are rebuilt only while the activity is alive; a destroyed or finishing activity
        // leaves the list unchanged.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            BaseListViewModel listViewModel = this.viewModel;
            MutableLiveData reset = listViewModel.getReset();
            MenuManager manager = menuManager;
            ((ArrayList) manager.items).clear();
            AppConfig config = AppNameLoader.appConfig;

            // version
            MoreMenuItem versionItem;
            // On the imgur source, the version row is a plain label. Elsewhere it has a summary,
            // and it has an update prompt when the remote version code exceeds 24030800. For
            // example, 24030900 adds the prompt with the remote version name, while 24030800 adds
            // none.
            if (DownloadHelper.isImgurSource()) {
                String versionLabel = manager.context.getString(R.string.row_version) + " 24.3.8";
                versionItem = new MoreMenuItem(versionLabel, R.string.row_version, R.drawable.ic_info_24px, null);
            } else {
                String versionLabel = MessageFormatter.concat(manager.context.getString(R.string.row_version), " 24.3.8 ");
                String message = manager.context.getString(R.string.message_click_version_summary);
                versionItem = new MoreMenuItem(versionLabel, R.string.row_version, R.drawable.ic_info_24px, message);
                if (config.getVersionCode() > 24030800) {
                    versionItem.extraInfo = MessageFormatter.concat(
                            manager.context.getString(R.string.message_update_now), "\n", config.getVersionName());
                }
            }
            ((ArrayList) manager.items).add(versionItem);

            // rating
            if (config.getShowRating()) {
                ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.row_rate, R.drawable.ic_star_24px));
            }

            // remove ads
            if (manager.adSettings.isEnabled()) {
                // The redeem row needs a non-empty rwdBis and at least one rewarded ad source. The
                // upgrade row is added whenever ads are enabled.
                String rwdBis = config.getRwdBis();
                if (rwdBis != null && rwdBis.length() != 0 && !config.getRewardedAdSources().isEmpty()) {
                    ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.action_redeem_ads_removal, R.drawable.ic_redeem_black_24dp));
                }
                ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.row_upgrade_pro, R.drawable.ic_baseline_shopping_cart_24));
            }

            // general
            ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.row_restore_purchase, R.drawable.ic_refresh_black_24dp));

            // send an email
            ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.row_email, R.drawable.ic_email_24px));

            // privacy info
            ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.title_privacy, R.drawable.ic_baseline_security_24));

            // personal site
            if (!TextUtils.isEmpty(config.getSite())) {
                ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.row_site, R.drawable.ic_language));
            }

            // facebook page
            if (!TextUtils.isEmpty(config.getFacebookUrl())) {
                ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.row_facebook_page, R.drawable.ic_facebook));
            }

            // twitter profile
            if (!TextUtils.isEmpty(config.getTwitterUrl())) {
                ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.row_twitter_address, R.drawable.ic_twitter));
            }

            // other apps
            if (manager.adSettings.isEnabled()) {
                // With ads enabled, the apps row appears only if at least one configured app
                // survives the filter below. Its title comes from the config, or from the default
                // string when the config title is empty. With ads disabled, the default apps row
                // is always added.
                if (config.getApps() != null) {
                    Collection apps = config.getApps();
                    if (apps != null && !apps.isEmpty()) {
                        Iterable allApps = config.getApps();
                        ArrayList list = new ArrayList<>();
                        for (Object o : allApps) {
                            App app = (App) o;
                            // skip apps whose excluded packages are installed on the device
                            if (!(app.getExcludes() != null
                                    && AppUtils.hasAnyInstalled(manager.context, app.getExcludes()))) {
                                // An app is kept if it lists no excludes, or if none of its
                                // excluded packages is installed. One installed excluded package
                                // drops it.
                                list.add(o);
                            }
                        }
                        if (!list.isEmpty()) {
                            MoreMenuItem appsItem;
                            if (TextUtils.isEmpty(config.getAppListTitle())) {
                                appsItem = MenuRowFactory.create(R.string.row_more_apps, R.drawable.ic_bubble);
                            } else {
                                String appListTitle = config.getAppListTitle();
                                appsItem = new MoreMenuItem(appListTitle, R.string.row_apps, R.drawable.ic_bubble, null);
                            }
                            // Marking the row as APPS lets click handling tell it apart from the
                            // other rows.
                            appsItem.type = MoreItemType.APPS;
                            ((ArrayList) manager.items).add(appsItem);
                        }
                    }
                }
            } else {
                ((ArrayList) manager.items).add(MenuRowFactory.create(R.string.row_more_apps, R.drawable.ic_bubble));
            }
            // The same items list instance is published on every call. setValue must run on the
            // main thread.
            reset.setValue((ArrayList) manager.items);
        }
    }
}
