/*
 * Fragment base that attaches a data binding to the view returned by createContentView and keeps
 * that binding in a field for subclasses.
 */
package com.code.app.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import runtime.Intrinsics;

public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseFragment {
    public ViewDataBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // bind returns null when the view is not the root of a data-binding layout, so
        // createContentView must return such a view or the not-null check fails.
        ViewDataBinding bind = DataBindingUtil.bind(createContentView());
        Intrinsics.checkNotNull(bind);
        binding = bind;
        return bind.getRoot();
    }
}
