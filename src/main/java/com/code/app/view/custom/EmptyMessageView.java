/*
 * Scrolling empty-state view that shows a message and, when made visible, chooses between a native
 * ad container and an MREC banner. Its child views and the ad registry are looked up once in
 * onFinishInflate; the registry is dropped on detach and fetched again on attach. On becoming
 * visible, it asks the registry's native provider whether the native ad view can be shown, or the
 * MREC provider when useExitStyle is set. An explicit false hides the container and shows the
 * banner; otherwise the container stays and the banner is disabled. The layout must contain
 * adContainer, tvEmptyMessage and bannerMrec.
 */
package com.code.app.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.quatera.lib.AdProviderRegistry;
import com.quatera.lib.DefaultBannerAdDisplayView;
import com.quatera.lib.view.NativeAdView;
import com.code.app.downloader.manager.Checks;
import com.videodownloader.imgurvideodownloader.R;

import ads.AdManager;
import app.di.AppComponent;
import runtime.Intrinsics;
import liststate.EmptyView;

public final class EmptyMessageView extends NestedScrollView implements EmptyView {
    /**
     * When false, setVisibility skips all ad handling and only changes the view's own visibility.
     */
    public boolean enabledAds = true;

    /**
     * These four are set in onFinishInflate; the getters throw an uninitialized-property exception
     * if used before that.
     */
    public ViewGroup adContainer;
    public DefaultBannerAdDisplayView bannerMrec;
    public NativeAdView nativeAdView;
    public TextView tvEmptyMessage;

    /**
     * Null in edit mode or when no AppComponent is found; ad checks then yield no answer and the
     * container branch is taken.
     */
    public AdProviderRegistry adManager;

    /**
     * Selects the MREC provider instead of the native provider for the visibility check; both
     * branches use the same native ad view.
     */
    public boolean useExitStyle;

    public EmptyMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // attrs must be non-null, so this view cannot be built from code with null attributes.
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    public final ViewGroup getAdContainer() {
        ViewGroup viewGroup = adContainer;
        if (viewGroup != null) {
            return viewGroup;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adContainer");
        throw null;
    }

    public final DefaultBannerAdDisplayView getBannerMrec() {
        DefaultBannerAdDisplayView defaultBannerAdDisplayView = bannerMrec;
        if (defaultBannerAdDisplayView != null) {
            return defaultBannerAdDisplayView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bannerMrec");
        throw null;
    }

    public final boolean getEnabledAds() {
        return enabledAds;
    }

    public final TextView getTvEmptyMessage() {
        TextView textView = tvEmptyMessage;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("tvEmptyMessage");
        throw null;
    }

    public final boolean getUseExitStyle() {
        return useExitStyle;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // onFinishInflate does not run again on reattach, so onAttachedToWindow looks the
        // registry up again.
        adManager = null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After onFinishInflate has set the registry, the first attach does nothing; a fetch
        // happens only after a detach cleared it, or if the first lookup found no AppComponent.
        if (adManager == null && !isInEditMode()) {
            AppComponent appComponent2 = Checks.getAppComponent(getContext());
            adManager = appComponent2 != null ? (AdProviderRegistry) appComponent2.downloadManagerProvider.get() : null;
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // In edit mode no children are looked up, so the getters below stay uninitialized.
        if (isInEditMode()) {
            return;
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        AppComponent appComponent2 = Checks.getAppComponent(context);
        adManager = appComponent2 != null ? (AdProviderRegistry) appComponent2.downloadManagerProvider.get() : null;
        View findViewById = findViewById(R.id.adContainer);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        setAdContainer((ViewGroup) findViewById);
        View findViewById2 = findViewById(R.id.tvEmptyMessage);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        setTvEmptyMessage((TextView) findViewById2);
        View findViewById3 = findViewById(R.id.bannerMrec);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        setBannerMrec((DefaultBannerAdDisplayView) findViewById3);
        // Wraps the container found above; setVisibility passes this object to the provider's
        // isNativeAdLoaded check.
        this.nativeAdView = new NativeAdView(getAdContainer());
    }

    public final void setAdContainer(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "<set-?>");
        adContainer = viewGroup;
    }

    public final void setBannerMrec(DefaultBannerAdDisplayView defaultBannerAdDisplayView) {
        Intrinsics.checkNotNullParameter(defaultBannerAdDisplayView, "<set-?>");
        bannerMrec = defaultBannerAdDisplayView;
    }

    public final void setEnabledAds(boolean z) {
        this.enabledAds = z;
    }

    /**
     * Requires onFinishInflate to have run, since getTvEmptyMessage throws before that.
     */
    public void setMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        getTvEmptyMessage().setText(msg);
    }

    public final void setTvEmptyMessage(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        tvEmptyMessage = textView;
    }

    public final void setUseExitStyle(boolean z) {
        useExitStyle = z;
    }

    // When the native ad reports it could not be shown, fall back to the MREC banner.
    @Override
    public void setVisibility(int visibility) {
        // 0 is View.VISIBLE; INVISIBLE and GONE go straight to super.setVisibility without
        // touching the ads.
        if (enabledAds && visibility == 0) {
            if (!useExitStyle) {
                AdProviderRegistry adProviderRegistry = adManager;
                Boolean isNativeAdLoaded = null;
                if (adProviderRegistry != null) {
                    AdManager adManager = adProviderRegistry.getNativeAdProvider().get();
                    if (adManager != null) {
                        NativeAdView nativeAdView = this.nativeAdView;
                        if (nativeAdView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("nativeAdView");
                            throw null;
                        }
                        isNativeAdLoaded = adManager.isNativeAdLoaded(nativeAdView);
                    }
                }
                // Only an explicit false triggers the banner: with no registry or no provider the
                // value stays null and, like true, keeps the native container showing.
                if (Intrinsics.areEqual(isNativeAdLoaded, Boolean.FALSE)) {
                    // 8 is View.GONE, so the container takes no space while the MREC banner is
                    // shown.
                    getAdContainer().setVisibility(8);
                    getBannerMrec().setUseMRec(true);
                    getBannerMrec().setDisabled(false);
                    getBannerMrec().setAdVisible(true);
                    AdProviderRegistry adProviderRegistry2 = adManager;
                    if (adProviderRegistry2 != null) {
                        DefaultBannerAdDisplayView bannerMrec = getBannerMrec();
                        bannerMrec.showAd(adProviderRegistry2);
                    }
                } else {
                    getAdContainer().setVisibility(0);
                    getBannerMrec().setDisabled(true);
                    getBannerMrec().setAdVisible(false);
                }
            } else {
                AdProviderRegistry adProviderRegistry3 = adManager;
                Boolean isNativeAdLoaded2 = null;
                if (adProviderRegistry3 != null) {
                    // Same logic as the native branch, but the check asks the MREC provider.
                    AdManager adManager2 = adProviderRegistry3.getMrecAdProvider().get();
                    if (adManager2 != null) {
                        NativeAdView nativeAdView2 = this.nativeAdView;
                        if (nativeAdView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("nativeAdView");
                            throw null;
                        }
                        isNativeAdLoaded2 = adManager2.isNativeAdLoaded(nativeAdView2);
                    }
                }
                if (Intrinsics.areEqual(isNativeAdLoaded2, Boolean.FALSE)) {
                    getAdContainer().setVisibility(8);
                    getBannerMrec().setUseMRec(true);
                    getBannerMrec().setDisabled(false);
                    getBannerMrec().setAdVisible(true);
                    AdProviderRegistry adProviderRegistry4 = adManager;
                    if (adProviderRegistry4 != null) {
                        DefaultBannerAdDisplayView bannerMrec2 = getBannerMrec();
                        bannerMrec2.showAd(adProviderRegistry4);
                    }
                } else {
                    getAdContainer().setVisibility(0);
                    getBannerMrec().setDisabled(true);
                    getBannerMrec().setAdVisible(false);
                }
            }
        }
        // Runs on every path after the ad children are arranged, so they are set before this view
        // itself changes visibility.
        super.setVisibility(visibility);
    }
}
