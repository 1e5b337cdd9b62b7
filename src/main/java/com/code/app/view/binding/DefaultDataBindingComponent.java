package com.code.app.view.binding;

import androidx.databinding.DataBindingComponent;

import bindings.DataBindingUtils;

/**
 * Every binding gets the single shared DataBindingUtils instance.
 */
public final class DefaultDataBindingComponent implements DataBindingComponent {
    @Override
    public DataBindingUtils getDataBindingUtils() {
        return DataBindingUtils.INSTANCE;
    }
}
