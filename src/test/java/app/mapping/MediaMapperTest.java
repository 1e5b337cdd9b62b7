/*
 * Checks both mapping paths into MediaFile. MediaMapper.toMediaFile builds a file from a
 * Gson-parsed InstagramMediaInfo child plus an optional parent. WebViewResultMediaMapper turns a
 * scraped WebViewResult, with its variant children, into a MediaFile tree. Each test builds its
 * input directly, maps it once and asserts field by field.
 */
package app.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.code.data.model.instagram.InstagramMediaInfo;
import com.code.data.model.webview.WebViewResult;
import com.code.data.datastore.WebViewResultMediaMapper;
import com.code.domain.app.model.MediaFile;
import com.google.gson.Gson;
import java.util.Arrays;
import org.junit.Test;

/** The two ways a post becomes media items: an Instagram API answer, and a page scraper's results. */
public class MediaMapperTest {
    /**
     * A fresh Gson per call; fields the JSON string leaves out keep the model's defaults.
     */
    private static InstagramMediaInfo post(String json) {
        return new Gson().fromJson(json, InstagramMediaInfo.class);
    }

    @Test
    public void instagramPostBecomesAMediaFile() {
        InstagramMediaInfo child = post("{\"id\":\"42\",\"display_url\":\"https://cdn.example.org/p.jpg\","
                + "\"video_url\":\"https://youtu.be/abcdefghijk\",\"is_video\":true,"
                + "\"dimensions\":{\"width\":1920,\"height\":1080},"
                + "\"edge_media_to_caption\":{\"edges\":[{\"node\":{\"text\":\"a.b.c\"}}]}}");
        InstagramMediaInfo parent = post("{\"id\":\"1\",\"edge_media_to_caption\":{\"edges\":[{\"node\":{\"text\":\"album.title\"}}]}}");

        // The parent is passed alongside the child, and its caption is what becomes the parent
        // title.
        MediaFile file = MediaMapper.toMediaFile(child, parent);

        assertEquals("42", file.getId());
        // The caption "a.b.c" comes back as "a b c", while the parent's "album.title" keeps its
        // dot as parent title.
        assertEquals("a b c", file.getTitle());
        assertEquals("https://cdn.example.org/p.jpg", file.getThumbUrl());
        assertEquals("https://youtu.be/abcdefghijk", file.getMediaUrl());
        assertEquals(1920, file.getDimensions().getWidth());
        assertEquals(1080, file.getDimensions().getHeight());
        assertTrue(file.isVideo());
        // The youtu.be video URL is what makes this true; the CDN .mp4 URL in the next test gives
        // false.
        assertTrue(file.isYoutube());
        assertEquals("album.title", file.getParentTitle());
        // No description is expected even though a caption is present.
        assertNull(file.getDescription());
    }

    @Test
    public void postWithoutCaptionOrYoutubeLink() {
        // With a null parent and no caption, the title is empty rather than null, and the parent
        // title is null.
        MediaFile file = MediaMapper.toMediaFile(post("{\"id\":\"7\",\"video_url\":\"https://cdn.example.org/v.mp4\",\"is_video\":true}"), null);
        assertEquals("", file.getTitle());
        assertFalse(file.isYoutube());
        assertNull(file.getParentTitle());
    }

    @Test
    public void scrapedResultsBecomeMediaFilesWithTheirChildren() {
        WebViewResult variant = new WebViewResult();
        variant.setUrl("https://cdn.example.org/720.mp4");
        variant.setWidth(1280);
        WebViewResult master = new WebViewResult();
        master.setUrl("https://cdn.example.org/master.m3u8");
        master.setThumb("https://cdn.example.org/t.jpg");
        master.setMasterPlaylist(true);
        master.setChildren(Arrays.asList(variant));

        // apply returns Object, hence the cast to MediaFile.
        MediaFile file = (MediaFile) new WebViewResultMediaMapper(MediaFileMapper.INSTANCE, 0).apply(master);

        assertEquals("https://cdn.example.org/master.m3u8", file.getMediaUrl());
        assertEquals("https://cdn.example.org/t.jpg", file.getThumbUrl());
        assertEquals("", file.getTitle());
        assertTrue(file.isMasterFile());
        // The master never had a width set, so it maps to 0.
        assertEquals(0, file.getDimensions().getWidth());
        // The variant given through setChildren becomes the first child, keeping its own URL and
        // width; its unset height maps to 0.
        MediaFile child = file.getChildren().get(0);
        assertEquals("https://cdn.example.org/720.mp4", child.getMediaUrl());
        assertEquals(1280, child.getDimensions().getWidth());
        assertEquals(0, child.getDimensions().getHeight());
        // A leaf keeps null children rather than an empty list.
        assertNull(child.getChildren());
    }
}
