/*
 * Hosts a WebView for signing in. createContentView inflates the layout and stores its binding.
 * initState then turns on JavaScript and DOM storage, turns off new windows and refuses mixed
 * content. It also adds a JavaScript bridge named HTMLOUT and installs the sign-in web and chrome
 * clients. A callback set in destroyCallback runs once when the fragment is destroyed.
 */
package com.code.app.view.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.videodownloader.imgurvideodownloader.databinding.FragmentWebSignInBinding;
import com.code.app.view.base.BaseFragment;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.AppConfig;
import com.code.domain.app.model.RequireLoginInfo;
import com.videodownloader.imgurvideodownloader.R;
import kotlin.jvm.functions.Function0;
import intrinsics.Intrinsics;

public final class WebSignInFragment extends BaseFragment {
    public final AppConfig appConfig;
    public FragmentWebSignInBinding binding;

    public String redirectUrl;

    public RequireLoginInfo requireLoginInfo;

    public String signInUrl;

    public Function0 destroyCallback;

    public SharedPreferences preferences;

    public WebSignInFragment() {
        AppConfig appConfig;
        appConfig = AppNameLoader.appConfig;
        // The app config is captured once, when the fragment is constructed.
        this.appConfig = appConfig;
        // Starts empty rather than null.
        this.redirectUrl = "";
    }

    @Override // com.code.app.view.base.BaseFragment
    public final View createContentView() {
        View viewInflate = getLayoutInflater().inflate(R.layout.fragment_web_sign_in, null, false);
        WebView webView = (WebView) com.bumptech.glide.d_2.g(R.id.webView, viewInflate);
        // When d_2.g gives no view for R.id.webView, the inflated layout cannot be used, and the
        // NullPointerException names the missing resource.
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.webView)));
        }
        // The binding holds the root layout and the web view. initState reads them back, so it
        // must run after createContentView.
        this.binding = FragmentWebSignInBinding.bind(viewInflate);
        ConstraintLayout constraintLayout = getBinding().getRoot();
        Intrinsics.m(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    public final FragmentWebSignInBinding getBinding() {
        FragmentWebSignInBinding callbackHolder = this.binding;
        // Null until createContentView has run; calls before that reach throw null.
        if (callbackHolder != null) {
            return callbackHolder;
        }
        Intrinsics.Z("binding");
        throw null;
    }

    @Override // com.code.app.view.base.BaseFragment
    public final void initState() {
        getBinding().webView.getSettings().setJavaScriptEnabled(true);
        getBinding().webView.getSettings().setSupportMultipleWindows(false);
        // With multiple windows off and scripts unable to open windows, pages load in this single
        // WebView.
        getBinding().webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        getBinding().webView.getSettings().setAllowContentAccess(true);
        getBinding().webView.getSettings().setDomStorageEnabled(true);
        getBinding().webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        getBinding().webView.setLayerType(2, null);
        // Page scripts can call HTMLOUT.onResult, which lands in JsResultBridge.
        getBinding().webView.addJavascriptInterface(new JsResultBridge(), "HTMLOUT");
        getBinding().webView.setWebViewClient(new SignInWebViewClient(this, 0));
        WebView webView = getBinding().webView;
        Context applicationContext = requireContext().getApplicationContext();
        Intrinsics.m(applicationContext, "getApplicationContext(...)");
        // The chrome client gets the application context rather than the activity, and uses it to
        // decode its poster.
        webView.setWebChromeClient(new SignInChromeClient(applicationContext));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Function0 action = this.destroyCallback;
        if (action != null) {
            // The callback is cleared after running, so it fires at most once per instance.
            action.invoke();
            this.destroyCallback = null;
        }
    }

    @Override // com.code.app.view.base.BaseFragment
    public final void setupListeners() {
    }

    @Override // com.code.app.view.base.BaseFragment
    public final void setupViews() {
    }
}
