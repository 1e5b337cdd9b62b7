package t;

import java.util.ArrayList;

/**
 * A chain of widgets for the constraint solver (ConstraintLayout's ChainHead): a first widget, b/d
 * the first and last visible ones, c the last, e the head giving style and bias, f/g the first and
 * last match-constraint widgets, h the weighted ones, i/j the widget and match counts, k the total
 * weight, l the orientation, m right-to-left, n/o undefined and defined weights, p both kinds,
 * q whether the chain has been walked.
 */
public class b_2 {
    public e_2 a;
    public e_2 b;
    public e_2 c;
    public e_2 d;
    public e_2 e;
    public e_2 f;
    public e_2 g;
    public ArrayList<e_2> h;
    public int i;
    public int j;
    public float k;
    public final int l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;

    public b_2(e_2 first, int orientation, boolean isRtl) {
        this.a = first;
        this.l = orientation;
        this.m = isRtl;
    }
}
