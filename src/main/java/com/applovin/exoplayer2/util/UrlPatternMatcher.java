package com.applovin.exoplayer2.util;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Tells whether a URL matches a watch-resource pattern: the pattern is a regular expression that
 * may match any part of the URL. A pattern that is not a valid expression matches where it occurs
 * as plain text.
 */
public final class UrlPatternMatcher {

    private UrlPatternMatcher() {
    }

    public static boolean matches(String pattern, String url) {
        try {
            return Pattern.compile(pattern).matcher(url).find();
        } catch (PatternSyntaxException e) {
            return url.contains(pattern);
        }
    }
}
