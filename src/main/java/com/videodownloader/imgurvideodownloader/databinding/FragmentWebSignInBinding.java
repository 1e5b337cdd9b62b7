/*
 * Gives the sign-in screen typed access to layout fragment_web_sign_in. Both inflate overloads end
 * in bind, which finds the WebView once and keeps it beside the root. The one-argument form yields
 * a detached view with no parent layout params.
 */
package com.videodownloader.imgurvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.videodownloader.imgurvideodownloader.R;

/**
 * View binding of layout fragment_web_sign_in: a ConstraintLayout root holding the sign-in
 * WebView (id webView).
 */
public final class FragmentWebSignInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    private FragmentWebSignInBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWebSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWebSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created against parent but not attached here. When attachToParent is true,
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_web_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWebSignInBinding bind(@NonNull View rootView) {
        int id = R.id.webView;
        WebView webView = rootView.findViewById(id);
        // A layout with no view of id webView fails at once, with the resource name in the
        // message, rather than leaving a null field.
        if (webView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast holds only while the layout's root is a ConstraintLayout; any other root type
        // throws ClassCastException.
        return new FragmentWebSignInBinding((ConstraintLayout) rootView, webView);
    }
}
