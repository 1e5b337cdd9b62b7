package n2;

/**
 * The included layouts of a container binding (ViewDataBinding.IncludedLayouts, which only
 * bindings may build): C records, for one slot, the binding indexes, layout ids and layout
 * names. androidx.databinding.f_2.U hands them to the library.
 */
public class w_2 {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public w_2(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    public final void C(int index, int[] includeIndexes, int[] includeLayoutIds, String[] includeLayouts) {
        layouts[index] = includeLayouts;
        indexes[index] = includeIndexes;
        layoutIds[index] = includeLayoutIds;
    }
}
