/*
 * Checks that the host extractor returns only the host of a full URL with path and query, and
 * returns a bare host name unchanged.
 */
package com.code.app.view.more.settings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostExtractorTest {
    @Test
    public void takesTheHostOfAUrlAndKeepsAPlainName() {
        assertEquals("media.example.org", HostExtractor.Companion.getInstance().invoke("https://media.example.org/a/b?c=1"));
        assertEquals("media.example.org", HostExtractor.Companion.getInstance().invoke("media.example.org"));
    }
}
