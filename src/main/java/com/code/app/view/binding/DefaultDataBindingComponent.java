/*
 * Hands the shared DataBindingUtils instance to binding classes that reach it through this
 * component.
 */
package com.code.app.view.binding;

import androidx.databinding.DataBindingComponent;

import bindingutils.DataBindingUtils;

public final class DefaultDataBindingComponent implements DataBindingComponent {
    @Override
    public DataBindingUtils getDataBindingUtils() {
        return DataBindingUtils.INSTANCE;
    }
}
