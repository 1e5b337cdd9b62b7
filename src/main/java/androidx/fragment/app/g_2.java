package androidx.fragment.app;

/**
 * View binding of a fragment's layout, shared by the layouts that have a root and four looked-up
 * views: b is the root, c to f the views in the order the layout's binding lists them, and a the
 * kind of layout (which fragment it belongs to).
 */
public final class g_2 {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;

    public g_2(Object root, Object view1, Object view2, Object view3, Object view4, int kind) {
        this.a = kind;
        this.b = root;
        this.c = view1;
        this.d = view2;
        this.e = view3;
        this.f = view4;
    }
}
