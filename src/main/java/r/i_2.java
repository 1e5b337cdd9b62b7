package r;

import androidx.constraintlayout.core.SolverVariable;

/**
 * A variable of the constraint solver under the short name the chain code uses; it carries the
 * library's own SolverVariable, which the system below hands to androidx.constraintlayout.core.
 */
public class i_2 {
    public final SolverVariable variable;

    public i_2(SolverVariable variable) {
        this.variable = variable;
    }
}
