package kotlin.text;

import java.nio.charset.Charset;

/**
 * Kotlin's Charsets object under the short name the app calls it by: a is UTF-8.
 */
public final class a_2 {
    public static final Charset a = Charsets.UTF_8;

    private a_2() {
    }
}
