/*
 * Holds one FragmentActivity reference in a field that cannot be reassigned.
 */
package com.code.app.view.more;

import androidx.fragment.app.FragmentActivity;

public final class FragmentHolder {

    public final FragmentActivity fragment;

    public FragmentHolder(FragmentActivity f) {
        this.fragment = f;
    }
}
