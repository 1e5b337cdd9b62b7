package androidx.databinding;

import android.view.LayoutInflater;

/**
 * DataBindingUtil as the files name it: {@link #b} (the field) is the binding component the app
 * sets once at start-up, and {@link #b(LayoutInflater, int, DataBindingComponent)} inflates a
 * data-binding layout, handing on to {@link DataBindingUtil#inflate}.
 */
public final class c_2 {
    /** The app's default binding component; null until the main screen sets it. */
    public static DataBindingComponent b;

    private c_2() {
    }

    /** Inflates the layout without a parent and returns its binding. */
    public static ViewDataBinding b(LayoutInflater inflater, int layoutId, DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, layoutId, null, false, component);
    }
}
