/*
 * Sets a DownloadUpdate's file path, thumbnail or MIME type and checks the values derived from
 * them: the parent folder, the image, video and GIF flags, and whether the preview is the
 * thumbnail or the file.
 */
package com.code.app.downloader.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the download list tells videos, pictures and animations apart and which preview it shows. */
@RunWith(RobolectricTestRunner.class)
public class DownloadUpdateTest {
    @Test
    public void theDownloadedFileGivesFolderAndKind() {
        DownloadUpdate update = new DownloadUpdate();
        update.setDownloadFile("/storage/emulated/0/Download/clip.mp4");
        // The folder is the file path up to the last slash, with that slash left off.
        assertEquals("/storage/emulated/0/Download", update.getDownloadFolder());
        assertTrue(update.isVideo());
        assertFalse(update.isImage());
        // With no thumbnail set the preview falls back to the file path; once a thumbnail is set
        // it is returned instead.
        assertEquals("/storage/emulated/0/Download/clip.mp4", update.getThumbOrFile());
        update.setDownloadThumb("https://cdn.example.org/t.jpg");
        assertEquals("https://cdn.example.org/t.jpg", update.getThumbOrFile());
    }

    @Test
    public void aGifIsAnImageButNotAStaticOne() {
        DownloadUpdate gif = new DownloadUpdate();
        // Only the .gif file name is set, so image and GIF both come from the extension; a GIF
        // counts as an image but not as a static one.
        gif.setDownloadFile("/storage/emulated/0/Download/funny.gif");
        assertTrue(gif.isImage());
        assertTrue(gif.isGif());
        assertFalse(gif.isStaticImage());

        DownloadUpdate byMime = new DownloadUpdate();
        // No file path on this object, only the MIME type: image/gif gives isGif but not
        // isImageAndVideo, while video/mp4 on the same object makes isImageAndVideo true.
        byMime.setDownloadMimeType("image/gif");
        assertTrue(byMime.isGif());
        assertFalse(byMime.isImageAndVideo());
        byMime.setDownloadMimeType("video/mp4");
        assertTrue(byMime.isImageAndVideo());
    }
}
