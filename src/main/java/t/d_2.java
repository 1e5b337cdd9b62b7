package t;

/**
 * An anchor of a layout widget in the constraint solver (ConstraintLayout's ConstraintAnchor): d is
 * the widget that owns it, f the anchor it is connected to, i its solver variable, e() its margin.
 */
public class d_2 {
    public final e_2 d;
    public d_2 f;
    public r.i_2 i;
    public int margin;
    /** Margin used instead while the target's widget is gone; -1 when none is set. */
    public int goneMargin = -1;

    public d_2(e_2 owner) {
        this.d = owner;
    }

    /** The margin: none when the owner is gone, the gone margin when the target's widget is gone. */
    public int e() {
        if (this.d.g0 == 8) {
            return 0;
        }
        if (this.goneMargin != -1 && this.f != null && this.f.d.g0 == 8) {
            return this.goneMargin;
        }
        return this.margin;
    }
}
