package n2;

import androidx.databinding.ViewDataBinding;

/** ViewDataBinding.IncludedLayouts under the name the container bindings use; C is setIncludes. */
public class w_2 extends ViewDataBinding.IncludedLayouts {
    public w_2(int bindingCount) {
        super(bindingCount);
    }

    public final void C(int index, int[] indexes, int[] layoutIds, String[] layouts) {
        setIncludes(index, layouts, indexes, layoutIds);
    }
}
