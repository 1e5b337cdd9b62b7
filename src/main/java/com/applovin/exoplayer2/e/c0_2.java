package com.applovin.exoplayer2.e;

import java.util.regex.Pattern;

/**
 * Small string helpers that the build merged under this name: a whole-text regex match (what
 * Kotlin's Regex(pattern).matches(text) does) and a run of StringBuilder appends.
 */
public final class c0_2 {
    private c0_2() {
    }

    /** True when the whole of text matches the regular expression. */
    public static boolean B(String regex, CharSequence text) {
        return Pattern.compile(regex).matcher(text).matches();
    }

    /** Appends first, label, second and nextLabel to the builder, in that order. */
    public static void z(StringBuilder builder, int first, String label, int second, String nextLabel) {
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }
}
