/*
 * Shows a promotion as a message dialog and opens its links. loadIconAndShow either hands a
 * PromotionDialogTarget to a request built from the promotion's icon URL, whose callbacks call
 * showPromotionDialog, or calls showPromotionDialog directly. showPromotionDialog fills a
 * MessageDialogBuilder with the promotion's texts, buttons, image and banner carousel, shows the
 * dialog, and saves the promotion id in preferences. Banner clicks return here through
 * BannerClickHandler and openUrl.
 */
package com.code.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import bannermodel.BannerItem;
import bannerview.BannerAdapter;

import com.quatera.lib.AdSettings;
import com.bumptech.glide.n_2;
import com.code.app.downloader.manager.Checks;
import com.code.app.easybanner.view.BannerViewPager;
import com.code.data.datastore.MultiLogger;
import com.code.domain.app.model.Promotion;
import com.google.android.gms.internal.measurement.e0_2;
import com.videodownloader.imgurvideodownloader.R;

import dialog.MessageDialog;
import dialog.MessageDialogBuilder;

import easybanner.EasyBanner;

import java.util.ArrayList;
import java.util.List;

public final class PromotionManager {
    /**
     * Must be assigned before a dialog is shown. getPreferences throws while it is null, and in
     * showPromotionDialog that throw is caught and logged after the dialog is already on screen,
     * so the id is not saved.
     */
    public SharedPreferences preferences;
    /**
     * Set on entry to showPromotionDialog and checked first. While it is true, later calls build
     * nothing, including after a call whose building step failed and returned early.
     */
    public boolean dialogShowing;
    public final AdSettings adSettings;

    public PromotionManager(AdSettings adSettings) {
        ya.d_2.n(adSettings, "adSettings");
        this.adSettings = adSettings;
    }

    /** Opens the URL (see the static openUrl). */
    public final void openUrl(Context context, String url) {
        openUrl(this, context, url);
    }

    /**
     * The manager argument is not used. Empty URLs are ignored, and any failure to parse or start
     * the view intent, such as no app able to handle the link, is caught and logged.
     */
    public static final void openUrl(PromotionManager manager, Context context, String url) {
        if (url.length() > 0) {
            try {
                Uri httpUrl = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", httpUrl);
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. Starting an activity from a
                // non-activity context requires it, and BannerClickHandler passes the application
                // context.
                intent.setFlags(268435456);
                context.startActivity(intent);
            } catch (Throwable th) {
                MultiLogger.logError();
            }
        }
    }

    /**
     * Does nothing once the activity is destroyed or finishing. With an icon URL, the dialog is
     * shown later from the load target, carrying showCustomDrawable along; without one, it is
     * shown at once with no banner image.
     */
    public final void loadIconAndShow(Activity activity, Promotion promotion, Drawable showCustomDrawable) {
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            if (!TextUtils.isEmpty(promotion.getIconUrl())) {
                n_2 request = com.bumptech.glide.b_2.b(activity).e(activity).n(promotion.getIconUrl());
                PromotionDialogTarget promotionDialogTarget = new PromotionDialogTarget(this, activity, promotion, showCustomDrawable);
                request.H(promotionDialogTarget, request);
                // Returning here makes the direct call below run only when there is no icon URL.
                return;
            }
            showPromotionDialog(activity, promotion, showCustomDrawable, null);
        }
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences == null) {
            ya.d_2.Z("preferences");
            throw null;
        }
        return sharedPreferences;
    }

    /**
     * Works in two guarded phases. A failure while setting texts and buttons is logged and
     * abandons the dialog. A failure while adding the icon, image or banners, while showing, or
     * while saving is logged and stops the remaining steps.
     */
    public final void showPromotionDialog(Activity activity, Promotion promotion, Drawable showCustomDrawable, Drawable bannerImage) {
        MessageDialogBuilder builder;
        if (!activity.isDestroyed() && !activity.isFinishing() && !this.dialogShowing) {
            this.dialogShowing = true;
            Context applicationContext = activity.getApplicationContext();
            try {
                builder = new MessageDialogBuilder(activity);
                Boolean cancelable = Boolean.TRUE;
                if (cancelable != null) {
                    boolean booleanValue = cancelable.booleanValue();
                    builder.cancelable = booleanValue;
                    // The dialog can be closed with Back and by tapping outside it.
                    builder.canceledOnTouchOutside = booleanValue;
                    Boolean fullScreen = Boolean.FALSE;
                    if (fullScreen != null) {
                        builder.fullScreen = fullScreen.booleanValue();
                        // Each button is added only when its label is non-empty; only the CTA
                        // button receives the application context and the promotion, through
                        // PromotionLinkOpener.
                        if (!(promotion.getTitle() == null || promotion.getTitle().length() == 0)) {
                            builder.title = String.valueOf(promotion.getTitle());
                        }
                        if (!(promotion.getMessage() == null || promotion.getMessage().length() == 0)) {
                            builder.message = String.valueOf(promotion.getMessage());
                        }
                        if (!(promotion.getCta() == null || promotion.getCta().length() == 0)) {
                            builder.positiveText = String.valueOf(promotion.getCta());
                            builder.positiveListener = new PromotionLinkOpener(applicationContext,this, promotion);
                        }
                        if (!(promotion.getBtnNeu() == null || promotion.getBtnNeu().length() == 0)) {
                            builder.neutralText = String.valueOf(promotion.getBtnNeu());
                            builder.neutralListener = new PromotionDismissCounter(this);
                        }
                        if (!(promotion.getBtnNeg() == null || promotion.getBtnNeg().length() == 0)) {
                            builder.negativeText = String.valueOf(promotion.getBtnNeg());
                            builder.negativeListener = new PromotionInteractListener(this);
                        }
                    } else {
                        ya.d_2.W();
                        throw null;
                    }
                } else {
                    ya.d_2.W();
                    throw null;
                }
            } catch (Throwable th) {
                MultiLogger.logError();
                return;
            }
            try {
                Context context = builder.context;
                if (promotion.getCta() == null && promotion.getBtnNeg() == null && promotion.getBtnNeu() == null) {
                    // The user can always at least dismiss the dialog...
                    String closeButtonString = context.getString(R.string.btn_close);
                    ya.d_2.j(closeButtonString, "context.getString(buttonTextRes)");
                    builder.negativeText = closeButtonString;
                    builder.negativeListener = new PromotionDismissAction(this);
                }
                if (bannerImage != null) {
                    builder.image = bannerImage;
                    builder.imageMode = 1;
                } else {
                    builder.imageMode = 2;
                }
                // Without a custom drawable the icon is only tinted with colorPrimary; with one,
                // that drawable becomes the icon.
                if (showCustomDrawable == null) {
                    if (context != null) {
                        int color = b0.l_2.getColor(context, R.color.colorPrimary);
                        builder.iconColor = color;
                    } else {
                        ya.d_2.W();
                        throw null;
                    }
                } else {
                    builder.icon = showCustomDrawable;
                }
                if (!(promotion.getBanners() == null || promotion.getBanners().isEmpty())) {
                    e0_2.r(activity.getLayoutInflater());
                    e0_2 inflate = e0_2.r(activity.getLayoutInflater());
                    DisplayMetrics metricsMax = new DisplayMetrics();
                    // Real metrics cover the whole physical display, including system bar areas,
                    // in its current orientation.
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(metricsMax);
                    int width = metricsMax.widthPixels;
                    DisplayMetrics metricsMax2 = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getRealMetrics(metricsMax2);
                    if (metricsMax2.heightPixels > width) {
                        // In portrait, the banner takes 55% of the screen height
                        View bannerView = inflate.d;
                        DisplayMetrics metricsMax3 = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metricsMax3);
                        // Multiplying before dividing keeps integer precision: a 2400-pixel-tall
                        // screen gives 2400 * 55 / 100 = 1320 pixels, while 55 / 100 alone would
                        // be 0. The width of -1 is MATCH_PARENT.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, metricsMax3.heightPixels * 55 / 100);
                        bannerView.setLayoutParams(layoutParams);
                    }
                    builder.customView = inflate.c;
                    builder.customViewMarginLeft = com.google.android.gms.internal.play_billing.k_2.h(context,0);
                    builder.customViewMarginRight = com.google.android.gms.internal.play_billing.k_2.h(context,0);
                    builder.customViewMarginTop = com.google.android.gms.internal.play_billing.k_2.h(context,10);
                    builder.customViewMarginBottom = com.google.android.gms.internal.play_billing.k_2.h(context,0);
                    BannerViewPager bannerViewPager = inflate.d;
                    ViewTypeRegistry registry = new ViewTypeRegistry();
                    BannerAdapter adapter = new BannerAdapter(activity, registry);
                    EasyBanner bannerPagerAdapter = new EasyBanner(bannerViewPager, adapter);
                    BannerViewPager pager = bannerPagerAdapter.viewPager;
                    if (pager != null) {
                        pager.setTransitionInterval(1000);
                    }
                    bannerPagerAdapter.interval = 5000L;
                    bannerPagerAdapter.stop();
                    bannerPagerAdapter.start();
                    bannerPagerAdapter.autoPlay = true;
                    int pageMargin = Checks.dp(10);
                    BannerViewPager viewPager = bannerPagerAdapter.viewPager;
                    if (viewPager != null) {
                        viewPager.setPageMargin(pageMargin);
                    }
                    List<String> bannerLinks = promotion.getBanners();
                    ya.d_2.k(bannerLinks);
                    Iterable<String> bannerUrls = bannerLinks;
                    ArrayList items = new ArrayList<>(kotlin.collections.k_2.Q(bannerUrls));
                    for (String url : bannerUrls) {
                        BannerItem item = new BannerItem(url);
                        item.scaleType = 1;
                        item.cornerRadius = Checks.dp(12);
                        items.add(item);
                    }
                    // Each banner URL becomes one BannerItem, in list order.
                    bannerPagerAdapter.setData(items);

                    BannerClickHandler clickHandler = new BannerClickHandler(applicationContext, this, promotion);
                    // A click on page i opens index i of getBannerLinks, so that list must follow
                    // the order of getBanners.
                    bannerPagerAdapter.adapter.clickListener = clickHandler;
                }
                new MessageDialog(builder).show();
                // Runs only after show() returns without throwing, so a failed show leaves the
                // previously saved id in place.
                getPreferences().edit().putString("LAST_PROMOTION_PREF_KEY", promotion.getId()).apply();
            } catch (Throwable th2) {
                MultiLogger.logError();
            }
        }
    }


}
