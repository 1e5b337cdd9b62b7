package androidx.activity.result;

/**
 * An active uniform of a linked shader program (R8 put it under this short name; not part of
 * androidx.activity): d is its name, then its location and GL type.
 */
public final class i_2 {
    public final Object d;
    public final int location;
    public final int type;

    public i_2(String name, int location, int type) {
        this.d = name;
        this.location = location;
        this.type = type;
    }
}
