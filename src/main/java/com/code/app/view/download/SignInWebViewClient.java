package com.code.app.view.download;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.code.domain.app.model.RequireLoginInfo;

import java.util.ArrayList;

/**
 * Keeps the sign-in pages inside the fragment's web view. After each page it checks the session
 * cookies; once they show the user signed in, the sign-in screen closes, and the fragment's destroy
 * callback fetches the media again.
 */
public final class SignInWebViewClient extends WebViewClient {
    public final WebSignInFragment fragment;
    public final int mode;

    public SignInWebViewClient(WebSignInFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        RequireLoginInfo info = fragment.requireLoginInfo;
        if (info == null || url == null) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        urls.add(url);
        urls.addAll(info.getRqLgnCDs());
        if (androidx.work.e0_2.l(info.getRqLgnCSgdIPat(), urls)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.getSupportFragmentManager().popBackStack();
            }
        }
    }
}
