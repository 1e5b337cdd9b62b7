package androidx.databinding;

import bindingutils.DataBindingUtils;

/**
 * The app's binding component: the generated bindings read the shared binding-adapter holder
 * from it. The data-binding runtime refers to this interface by name but leaves it to the app.
 */
public interface DataBindingComponent {
    DataBindingUtils getDataBindingUtils();
}
