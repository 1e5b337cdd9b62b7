package j6;

/**
 * A library class that R8 merged from several classes; the files only construct it, passing the
 * number of the merged class they mean, and read nothing from it.
 */
public class m_2 {
    public final int kind;

    public m_2(int kind) {
        this.kind = kind;
    }
}
