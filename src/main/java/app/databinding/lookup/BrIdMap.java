package app.databinding.lookup;

import android.util.SparseArray;

/**
 * Names of the binding variable ids (the generated InnerBrLookup). The app's bindings take their
 * variable by slot and do not read these names; they serve only to name an id.
 */
public final class BrIdMap {
    public static final SparseArray<String> map = new SparseArray<>(3);

    static {
        map.put(0, "_all");
        map.put(1, "item");
        map.put(2, "reward");
    }

    private BrIdMap() {
    }
}
