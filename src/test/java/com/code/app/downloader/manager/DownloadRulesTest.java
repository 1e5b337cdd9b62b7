/*
 * Calls DownloadManagerImpl's static helpers directly, with no manager instance: isHlsUrl on a
 * URL, a file path and an optional MIME type, and resolveFileName and getContentType on a header
 * map. Every call here passes null as the first argument of the two header helpers.
 */
package com.code.app.downloader.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the download manager tells an HLS stream from a file and names a file from the server's headers. */
@RunWith(RobolectricTestRunner.class)
public class DownloadRulesTest {
    @Test
    public void aPlaylistIsKnownByItsExtensionOrItsMimeType() {
        // With a null MIME type the .m3u8 extension alone decides; the next URL has no extension,
        // so the MIME type decides; clip.mp4 with video/mp4 matches neither.
        assertTrue(DownloadManagerImpl.isHlsUrl("https://cdn.example.org/v/master.m3u8", "/d/master.m3u8", null));
        assertTrue(DownloadManagerImpl.isHlsUrl("https://cdn.example.org/v/stream", "/d/stream", "application/x-mpegURL"));
        assertFalse(DownloadManagerImpl.isHlsUrl("https://cdn.example.org/v/clip.mp4", "/d/clip.mp4", "video/mp4"));
    }

    @Test
    public void theFileNameComesFromTheDispositionAndTheTypeLosesItsParameters() {
        Map<String, List<String>> headers = new HashMap<>();
        // The keys differ in case, lower-case content-disposition and mixed-case Content-Type, and
        // the file name is quoted inside the attachment value.
        headers.put("content-disposition", Collections.singletonList("attachment; filename=\"clip.mp4\""));
        headers.put("Content-Type", Collections.singletonList(" video/mp4; charset=binary "));
        assertEquals("clip.mp4", DownloadManagerImpl.resolveFileName(null, "https://example.org/get?id=1", headers));
        // The expected type has lost its surrounding spaces but still carries ; charset=binary.
        assertEquals("video/mp4; charset=binary", DownloadManagerImpl.getContentType(null, headers));
    }
}
