/*
 * Base activity that injects its members, wraps the base context and sets the theme and night mode
 * before creating itself. It then builds the main screen and starts loading the app config.
 * onCreate treats the instance as MainActivity: it inflates activity_main, looks up each required
 * child view, sets the root as content and asks the injected config loader to fetch, choosing the
 * callback by the cached config's version code. createViewModel builds view models through the
 * injected factory provider. onResume schedules a delayed task on each resume.
 */
package com.code.app.view.base;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModel;

import com.quatera.lib.DefaultBannerAdDisplayView;
import com.code.app.view.main.ConfigUpdateCheck;
import com.code.app.view.main.ForceUpdateCheck;
import com.code.app.view.main.MainActivity;
import com.code.data.datastore.MultiLogger;
import com.code.data.utils.AppNameLoader;
import com.videodownloader.imgurvideodownloader.R;

import dagger.internal.Preconditions;
import app.viewmodel.MapViewModelFactory;
import app.reflect2.RangeUtils;
import inject.Provider;
import injection.AndroidInjector;
import injection.HasAndroidInjector;
import logging.AppLogHolder;
import runtime.Intrinsics;
import theme.ThemeUtils;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Captured in onCreate before the theme is applied; themeId is also the value given to the
     * delegate as the local night mode.
     */
    public String themeName;
    public int themeId;

    public AndroidInjector androidInjector;

    /**
     * Must be set before createViewModel runs, otherwise an uninitialized-property exception is
     * thrown; its get() has to yield a MapViewModelFactory because the result is cast to one.
     */
    public Provider vmFactory;

    @Override
    public final AndroidInjector getAndroidInjector() {
        return androidInjector;
    }

    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        Context wrapped;
        try {
            // If wrapping throws, the error is logged and the unwrapped base is attached instead.
            wrapped = RangeUtils.wrapContext(base);
        } catch (Throwable throwable) {
            AppLogHolder.INSTANCE.getClass();
            MultiLogger.logError();
            wrapped = base;
        }
        super.attachBaseContext(wrapped);
    }

    /**
     * A new ViewModelProvider scoped to this activity is built on each call, so asking twice for
     * the same class returns the instance already held by the activity's view model store.
     */
    public final ViewModel createViewModel(Class modelClass) {
        Provider provider = vmFactory;
        if (provider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vmFactory");
            throw null;
        }
        Object obj = provider.get();
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        MapViewModelFactory mapViewModelFactory = (MapViewModelFactory) obj;
        return new ViewModelProvider(this, mapViewModelFactory).get(modelClass);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        themeName = RangeUtils.getThemeName(this);
        themeId = ThemeUtils.getThemeId(this);
        AppCompatDelegate delegate = getDelegate();
        RangeUtils.wrapContext(this);
        delegate.getClass();
        // Night mode is set and applied before injectAndCreate reaches the superclass onCreate, so
        // the framework creates the activity with that mode already in place.
        getDelegate().setLocalNightMode(themeId);
        getDelegate().applyDayNight();
        // Members are injected before super.onCreate runs; the framework onCreate happens inside
        // this call, not directly here.
        injectAndCreate(savedInstanceState);
        RangeUtils.applyTheme(this);
        // This cast requires every instance reaching onCreate to be a MainActivity; any other
        // subclass would throw ClassCastException here.
        MainActivity mainActivity = (MainActivity) this;
        View inflate = mainActivity.getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each required view is looked up in turn; i holds the id reported when one is missing.
        int i = R.id.bannerAdContainer;
        // A null result from the lookup leaves i holding this id and drops through to the
        // exception at the end of the method.
        DefaultBannerAdDisplayView bannerAdDisplayView = (DefaultBannerAdDisplayView) com.bumptech.glide.d_2.g(i, inflate);
        if (bannerAdDisplayView != null) {
            i = R.id.downloadList;
            FrameLayout frameLayout = (FrameLayout) com.bumptech.glide.d_2.g(i, inflate);
            if (frameLayout != null) {
                // The inflated root is itself cast to DrawerLayout rather than looked up by id.
                DrawerLayout drawerLayout = (DrawerLayout) inflate;
                i = R.id.main_content;
                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.d_2.g(i, inflate);
                if (constraintLayout != null) {
                    i = R.id.mainContentOver;
                    FrameLayout frameLayout2 = (FrameLayout) com.bumptech.glide.d_2.g(i, inflate);
                    if (frameLayout2 != null) {
                        i = R.id.mainMenu;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) com.bumptech.glide.d_2.g(i, inflate);
                        if (constraintLayout2 != null) {
                            i = R.id.miniPlayerContainer;
                            LinearLayout linearLayout = (LinearLayout) com.bumptech.glide.d_2.g(i, inflate);
                            if (linearLayout != null) {
                                mainActivity.binding = new android.support.v4.media.d_2(drawerLayout, bannerAdDisplayView, frameLayout, drawerLayout, constraintLayout, frameLayout2, constraintLayout2, linearLayout);
                                DrawerLayout root = mainActivity.getBinding().a;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                // The root from the new binding becomes the content view before
                                // the config fetch starts.
                                setContentView(root);
                                // If the cached version code is anything other than -1, the
                                // activity initializes at once and fetches with true and a
                                // ForceUpdateCheck. If it equals -1, initialize is not called here
                                // and the default-argument fetch runs with a ConfigUpdateCheck
                                // instead.
                                if (AppNameLoader.appConfig.getVersionCode() != -1) {
                                    mainActivity.initialize();
                                    Provider provider = mainActivity.appConfigManager;
                                    if (provider == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("appConfigManager");
                                        throw null;
                                    }
                                    ((AppNameLoader) provider.get()).fetchAppName(true, new ForceUpdateCheck(mainActivity));
                                } else {
                                    Provider provider2 = mainActivity.appConfigManager;
                                    if (provider2 != null) {
                                        Object obj = provider2.get();
                                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                                        AppNameLoader.fetchAppName$default((AppNameLoader) obj, new ConfigUpdateCheck(mainActivity), 1);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("appConfigManager");
                                        throw null;
                                    }
                                }
                                // Returning here is the only way past the lookups; every missing
                                // view falls through to the throw below.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup failed, so if mainMenu were missing, the message would
        // name the mainMenu resource.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Handler binds to the calling thread's looper and runs the task 500 ms later; every
        // resume schedules another task, so resuming twice within 500 ms queues two.
        new Handler().postDelayed(new com.applovin.mediation.nativeAds.adPlacer.a_2(this, 10), 500L);
    }

    /**
     * The Application must implement HasAndroidInjector, or a RuntimeException naming both classes
     * is thrown; super.onCreate is only reached after injection has succeeded.
     */
    public final void injectAndCreate(Bundle savedState) {
        Application application = getApplication();
        if (application instanceof HasAndroidInjector) {
            AndroidInjector androidInjector = ((HasAndroidInjector) application).getAndroidInjector();
            // A null injector fails here with the application's class name filled into the
            // message.
            Preconditions.checkNotNull(androidInjector, "%s.androidInjector() returned null", application.getClass());
            androidInjector.inject(this);
            super.onCreate(savedState);
        } else {
            throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
        }
    }

}
