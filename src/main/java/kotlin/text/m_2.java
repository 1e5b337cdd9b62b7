package kotlin.text;

/**
 * The Kotlin standard library's number parsing (kotlin.text.StringsKt) under the short name the
 * decompiled files call. Every member hands on to the library.
 */
public final class m_2 {
    private m_2() {
    }

    /** toIntOrNull(): the decimal value of text, or null when it is not an int. */
    public static Integer I(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
