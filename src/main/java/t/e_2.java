package t;

/**
 * A widget of the constraint solver (ConstraintLayout's ConstraintWidget), with the fields the
 * chain code reads and writes. Index 0 of each pair is horizontal, 1 vertical.
 */
public class e_2 {
    /** Anchors: left, right, top, bottom, baseline, centre. */
    public final d_2[] Q = new d_2[6];
    /** Next widget of the chain in each orientation. */
    public final e_2[] m0 = new e_2[2];
    /** Next match-constraint widget of the chain in each orientation. */
    public final e_2[] l0 = new e_2[2];
    /** Dimension behaviour: 1 fixed, 2 wrap content, 3 match constraint, 4 match parent. */
    public final int[] p0 = {1, 1};
    /** Match-constraint default: 0 spread, 1 wrap, 2 percent, 3 ratio. */
    public final int[] t_3 = new int[2];
    /** Chain weights; -1 when none is set. */
    public final float[] k0 = {-1f, -1f};
    /** Whether the widget sits in a barrier in each orientation. */
    public final boolean[] S = new boolean[2];
    /** Visibility: 0 visible, 4 invisible, 8 gone. */
    public int g0;
    /** Horizontal and vertical chain style: 0 spread, 1 spread inside, 2 packed. */
    public int i0;
    public int j0_3;
    /** Horizontal and vertical bias. */
    public float d0 = 0.5f;
    public float e0 = 0.5f;
    public int width;
    public int height;

    public e_2() {
        for (int index = 0; index < this.Q.length; index++) {
            this.Q[index] = new d_2(this);
        }
    }

    /** Width for orientation 0, height otherwise; a gone widget has none. */
    public int k(int orientation) {
        if (this.g0 == 8) {
            return 0;
        }
        return orientation == 0 ? this.width : this.height;
    }
}
