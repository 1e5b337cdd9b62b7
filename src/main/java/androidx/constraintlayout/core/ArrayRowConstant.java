package androidx.constraintlayout.core;

/**
 * Sets an ArrayRow's constant value, which the library keeps package-private; used by the
 * solver's short-named row (r.c_2) before the row is added to the system.
 */
public final class ArrayRowConstant {
    private ArrayRowConstant() {
    }

    public static void set(ArrayRow row, float value) {
        row.constantValue = value;
    }
}
