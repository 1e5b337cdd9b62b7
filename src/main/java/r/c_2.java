package r;

import androidx.constraintlayout.core.ArrayRow;

/**
 * One row of the constraint solver (the library's ArrayRow): b is the row's constant value and d
 * its variables with their coefficients.
 */
public class c_2 {
    public final ArrayRow row;
    public float b;
    public final Variables d;

    public c_2(ArrayRow row) {
        this.row = row;
        this.d = new Variables(row);
    }

    /** The row's variables; h puts a variable with its coefficient. */
    public static final class Variables {
        private final ArrayRow row;

        Variables(ArrayRow row) {
            this.row = row;
        }

        public void h(i_2 variable, float value) {
            this.row.variables.put(variable.variable, value);
        }
    }
}
