package r;

import androidx.constraintlayout.core.ArrayRowConstant;
import androidx.constraintlayout.core.LinearSystem;

/**
 * The constraint solver's linear system under the short names the chain code calls, each handing
 * on to androidx.constraintlayout.core.LinearSystem.
 */
public class d_2 {
    public final LinearSystem system;

    public d_2() {
        this(new LinearSystem());
    }

    public d_2(LinearSystem system) {
        this.system = system;
    }

    /** a >= b + margin */
    public void f(i_2 a, i_2 b, int margin, int strength) {
        this.system.addGreaterThan(a.variable, b.variable, margin, strength);
    }

    /** a <= b + margin */
    public void g(i_2 a, i_2 b, int margin, int strength) {
        this.system.addLowerThan(a.variable, b.variable, margin, strength);
    }

    /** a = b + margin */
    public void e(i_2 a, i_2 b, int margin, int strength) {
        this.system.addEquality(a.variable, b.variable, margin, strength);
    }

    /** Centres [a, d] between b and c with the given bias. */
    public void b(i_2 a, i_2 b, int beginMargin, float bias, i_2 c, i_2 d, int endMargin, int strength) {
        this.system.addCentering(a.variable, b.variable, beginMargin, bias, c.variable, d.variable, endMargin, strength);
    }

    /** A new empty row. */
    public c_2 l() {
        return new c_2(this.system.createRow());
    }

    /** Adds a row built from l(). */
    public void c(c_2 row) {
        ArrayRowConstant.set(row.row, row.b);
        this.system.addConstraint(row.row);
    }
}
