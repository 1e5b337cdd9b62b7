/*
 * Fragment base that fixes the setup order, calling initState, then setupViews, then
 * setupListeners once the activity has been created. It also turns lifecycle events into onShow
 * and onHide hooks: on SDK 23 and above these follow start and stop, and below that they follow
 * resume and pause.
 */
package com.code.app.view.base;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import fragments.InjectableFragment;
import inject.Provider;
import runtime.Intrinsics;

public abstract class BaseFragment extends InjectableFragment {
    public static final int DEFAULT_ARG = 0;

    public Provider injectorProvider;

    public abstract void initState();

    public abstract void setupViews();

    public abstract void setupListeners();

    public abstract View createContentView();

    // Pops the top back stack entry if there is one.
    public final boolean popBackStackIfPossible() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return false;
        }
        // An empty back stack pops nothing.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    public void onShow() {
    }

    public void onHide() {
    }

    @Override
    public final void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        initState();
        setupViews();
        setupListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return createContentView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Exactly one pair of hooks fires for a given SDK: on SDK 21, onResume and onPause call
        // onShow and onHide, while on SDK 26 onStart and onStop do.
        if (Build.VERSION.SDK_INT < 23) {
            onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT < 23) {
            onShow();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 23) {
            onShow();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT >= 23) {
            onHide();
        }
    }
}
