/*
 * Shows a privacy-policy page in a WebView inside a fragment with a toolbar. createContentView
 * inflates the layout, looks up the app bar, toolbar and WebView, and keeps them in the binding
 * field. setupListeners then loads the configured privacy URL into the WebView, and initState
 * gives the toolbar a back-arrow icon and a click listener. Both of those methods read binding, so
 * they depend on createContentView having run first.
 */
package com.code.app.view.more;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.FragmentBinding;

import com.code.app.view.base.BaseFragment;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.AppConfig;
import com.google.android.material.appbar.AppBarLayout;
import com.videodownloader.imgurvideodownloader.R;

public final class PrivacyFragment extends BaseFragment {

    public FragmentBinding binding;

    @Override
    public final View createContentView() {
        // The layout is inflated without a parent, so it is not attached to any container here.
        View view = getLayoutInflater().inflate(R.layout.fragment_reward_privacy, null, false);
        // missingId records which lookup is about to run, so a null result makes the exception
        // name that view; for example, a missing toolbar leaves it at R.id.toolbar.
        int missingId = R.id.appBar;
        AppBarLayout appBar = (AppBarLayout) com.bumptech.glide.d_2.g(R.id.appBar, view);
        if (appBar != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) com.bumptech.glide.d_2.g(R.id.toolbar, view);
            if (toolbar != null) {
                missingId = R.id.webView;
                WebView webView = (WebView) com.bumptech.glide.d_2.g(R.id.webView, view);
                if (webView != null) {
                    binding = new FragmentBinding((ConstraintLayout) view, appBar, toolbar, webView, 4);
                    ConstraintLayout root = (ConstraintLayout) binding.root;
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
    }

    @Override
    public final void setupListeners() {
        AppConfig config = AppNameLoader.appConfig;
        FragmentBinding binding = this.binding;
        WebView webView = (WebView) binding.webView;
        String privacyUrl = config.getPrivacy();
        // When the config has no privacy URL, a built-in address is loaded instead.
        webView.loadUrl(privacyUrl == null ? "https://www.sample-apps.example/privacy.html" : privacyUrl);
    }

    @Override
    public final void initState() {
        FragmentBinding binding = this.binding;
        Toolbar toolbar = (Toolbar) binding.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new com.applovin.impl.a.a.c_2(this, 4));
    }
}
