package com.code.app.view.base;

import android.view.View;

/**
 * A fragment shown as one tab of the main screen. It inflates its view, then sets up its toolbar
 * and list, then its billing-dependent parts; onTabSelected is called when its tab is picked.
 */
public abstract class BaseTabFragment extends BaseFragment {

    public abstract View inflateView();

    public abstract void onTabSelected();

    public abstract void setupToolbarAndList();

    public abstract void setupBilling();

    @Override
    public View createContentView() {
        return inflateView();
    }

    @Override
    public void initState() {
        setupToolbarAndList();
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void setupListeners() {
        setupBilling();
    }
}
