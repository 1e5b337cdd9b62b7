package z7;

/**
 * A media-source value class (package of ExoPlayer's source types) that the files only construct,
 * as an empty value: three references and a count, none of which they read back.
 */
public class c_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public c_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
