package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * ViewDataBinding under the short names the generated bindings in app/databinding use:
 * O executeBindings, R hasPendingBindings, S invalidateAll, W setVariable, V requestRebind,
 * P and Q executePendingBindings, N the binding-component check, u the change notification,
 * U mapBindings, w the binding component, x the binding that includes this one and r the root.
 */
public abstract class f_2 extends ViewDataBinding {
    public final DataBindingComponent w;
    public f_2 x;
    /** The root view (getRoot()). */
    public final View r;

    protected f_2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
        this.w = (DataBindingComponent) bindingComponent;
        this.r = root;
    }

    protected f_2(View root, Object bindingComponent) {
        this(root, 0, bindingComponent);
    }

    public static Object[] U(DataBindingComponent bindingComponent, View root, int numBindings,
            n2.w_2 includes, SparseIntArray viewsWithIds) {
        ViewDataBinding.IncludedLayouts layouts = null;
        if (includes != null) {
            layouts = new ViewDataBinding.IncludedLayouts(includes.layouts.length);
            for (int i = 0; i < includes.layouts.length; i++) {
                if (includes.layouts[i] != null) {
                    layouts.setIncludes(i, includes.layouts[i], includes.indexes[i], includes.layoutIds[i]);
                }
            }
        }
        return mapBindings(bindingComponent, root, numBindings, layouts, viewsWithIds);
    }

    public abstract void O();

    public abstract boolean R();

    public abstract void S();

    public abstract boolean W(int variableId, Object variable);

    @Override
    protected final void executeBindings() {
        O();
    }

    @Override
    public final boolean hasPendingBindings() {
        return R();
    }

    @Override
    public final void invalidateAll() {
        S();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return W(variableId, variable);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layouts bind their adapters through the component, so it must be set. */
    public final void N() {
        ensureBindingComponentIsNotNull(bindingutils.DataBindingUtils.class);
    }

    public final void P() {
        executePendingBindings();
    }

    public final void Q() {
        executePendingBindings();
    }

    /** An included binding hands the rebind to the binding that includes it. */
    public final void V() {
        if (this.x != null) {
            this.x.V();
        } else {
            requestRebind();
        }
    }

    public final void u() {
        notifyChange();
    }
}
