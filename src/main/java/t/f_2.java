package t;

/**
 * The root widget holding the chains (ConstraintLayout's ConstraintWidgetContainer): z0 and C0 the
 * horizontal chains, A0 and B0 the vertical ones.
 */
public class f_2 extends e_2 {
    public int z0;
    public int A0;
    public b_2[] C0 = new b_2[4];
    public b_2[] B0 = new b_2[4];
}
