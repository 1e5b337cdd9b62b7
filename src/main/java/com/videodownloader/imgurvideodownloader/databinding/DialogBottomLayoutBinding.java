/*
 * Wraps the root view of layout dialog_bottom_layout behind the ViewBinding contract. inflate
 * builds the view and hands it to bind, which stores it without looking up any child.
 */
package com.videodownloader.imgurvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.videodownloader.imgurvideodownloader.R;

/**
 * View binding of layout dialog_bottom_layout: a bottom sheet whose root view is a
 * com.code.app.sheetview.SheetView.
 */
public final class DialogBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private DialogBottomLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root parent's layout params,
        // so it is sized right whether or not it is added below.
        View root = inflater.inflate(R.layout.dialog_bottom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBottomLayoutBinding bind(@NonNull View rootView) {
        return new DialogBottomLayoutBinding(rootView);
    }
}
