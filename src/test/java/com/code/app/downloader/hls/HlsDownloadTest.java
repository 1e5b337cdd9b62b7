package com.code.app.downloader.hls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.download.action.PauseAll;
import app.download.action.ResumeAll;
import app.download.action.SaveDownload;
import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.manager.DownloadManagerImpl;
import com.code.app.downloader.model.DownloadData;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.downloader.model.SortOrder;
import com.code.app.view.download.LinkFetchTest;
import com.code.app.view.download.SaveFromDialogTest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving an HLS link fetches the playlist's segments and joins them into the one output file, and the download stays completed. */
@RunWith(RobolectricTestRunner.class)
public class HlsDownloadTest {
    private final ByteArrayOutputStream joined = new ByteArrayOutputStream();
    private final CountDownLatch held = new CountDownLatch(1);
    private final Context context = RuntimeEnvironment.getApplication();
    private final File target = new File(context.getFilesDir(), "downloads/clip.mp4");
    private HttpServer server;
    private String segmentPath = "seg";
    private DownloadData saved;

    @After
    public void tearDown() throws Exception {
        held.countDown();
        server.stop(0);
        SaveFromDialogTest.deleteAllDownloads();
    }

    @Test
    public void thePlaylistsSegmentsAreJoinedIntoTheOutputFile() throws Exception {
        save(3, false);
        awaitWhole(target);

        DownloadManagerImpl manager = (DownloadManagerImpl) retrofit2.a_2.k(context);
        // the task leaves the active ones just after the last bytes are written
        SaveFromDialogTest.await(() -> manager.getHlsManager().activeTasks.isEmpty() ? true : null);
        DownloadUpdate finished = SaveFromDialogTest.await(() -> {
            DownloadUpdate row = manager.downloads.peekFirst();
            return row != null && row.getStatus() == DownloadStatus.COMPLETED ? row : null;
        });
        assertEquals(joined.size(), finished.getTotalBytes());

        // reloaded from its saved record, the download stays completed and is not fetched again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DownloadManagerImpl.loadDownloadsWithDefaults(manager, false, 0, Integer.MAX_VALUE, (rows, error) -> null, 56);
        DownloadUpdate row = SaveFromDialogTest.await(manager.downloads::peekFirst);
        assertEquals(DownloadStatus.COMPLETED, row.getStatus());
        assertTrue(manager.getHlsManager().activeTasks.isEmpty());
    }

    @Test
    public void segmentsNamedFromTheServersRootAndASecondSaveOfTheLinkGoIntoTheirOwnFiles() throws Exception {
        segmentPath = "/v/seg";
        DownloadCommandProcessor processor = save(3, false);
        awaitWhole(target);

        // the first file is taken, so the second save writes beside it and leaves it whole
        processor.dispatch(new SaveDownload(saved));
        awaitWhole(new File(target.getParentFile(), "clip(1).mp4"));
        assertArrayEquals(joined.toByteArray(), Files.readAllBytes(target.toPath()));
    }

    private void awaitWhole(File file) throws Exception {
        long deadline = System.currentTimeMillis() + 30000;
        while (file.length() < joined.size() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertArrayEquals(joined.toByteArray(), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void pauseAllThenResumeAllContinuesTheDownloadToTheWholeFile() throws Exception {
        DownloadCommandProcessor processor = save(6, true);
        DownloadManagerImpl manager = (DownloadManagerImpl) retrofit2.a_2.k(context);
        // the first three segments are written; the next three are held by the server
        assertNotNull(SaveFromDialogTest.await(() -> {
            DownloadUpdate row = manager.downloads.peekFirst();
            return row != null && row.getDownloadedBytes() > 0 ? row : null;
        }));

        processor.dispatch(new PauseAll());
        assertNotNull(SaveFromDialogTest.await(() -> {
            DownloadUpdate row = manager.downloads.peekFirst();
            return row != null && row.getStatus() == DownloadStatus.CANCELLED ? row : null;
        }));
        held.countDown();
        processor.dispatch(new ResumeAll());

        DownloadUpdate done = SaveFromDialogTest.await(() -> {
            DownloadUpdate row = manager.downloads.peekFirst();
            return row != null && row.getStatus() == DownloadStatus.COMPLETED ? row : null;
        });
        assertNotNull(done);
        assertArrayEquals(joined.toByteArray(), Files.readAllBytes(target.toPath()));
    }

    /**
     * Serves a playlist of the given number of segments (from the fourth on held until the test
     * lets them go, when asked) and saves its link once the app's list has loaded.
     */
    private DownloadCommandProcessor save(int segments, boolean holdFromTheFourth) throws Exception {
        // The download worker's polls reload the list; with no validated network it waits, as
        // a reload that reads the HLS records before the new one is stored drops its row.
        LinkFetchTest.network(false);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:4\n");
        for (int i = 0; i < segments; i++) {
            byte[] segment = ("segment " + i + " bytes ").repeat(100 * (i + 1)).getBytes("UTF-8");
            joined.write(segment);
            playlist.append("#EXTINF:4.0,\n").append(segmentPath).append(i).append(".ts\n");
            boolean hold = holdFromTheFourth && i >= 3;
            server.createContext("/v/seg" + i + ".ts", exchange -> {
                try {
                    if (hold) {
                        held.await(20, TimeUnit.SECONDS);
                    }
                    reply(exchange, "video/mp2t", segment);
                } catch (InterruptedException | IOException dropped) {
                    // a paused download drops its connections
                }
            });
        }
        byte[] index = playlist.append("#EXT-X-ENDLIST\n").toString().getBytes("UTF-8");
        server.createContext("/v/index.m3u8", exchange -> reply(exchange, "application/x-mpegURL", index));
        server.start();

        DownloadData data = saved = new DownloadData();
        data.setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v/index.m3u8");
        data.setDownloadFile(target.getAbsolutePath());
        data.setTitle("clip.mp4");
        awaitListLoaded(context);
        DownloadCommandProcessor processor = new DownloadCommandProcessor(context);
        processor.dispatch(new SaveDownload(data));
        return processor;
    }

    /** Waits for the app's list of downloads to load, as it has at the start before anything is saved. */
    public static void awaitListLoaded(Context context) throws InterruptedException {
        CountDownLatch loaded = new CountDownLatch(1);
        ((DownloadManagerImpl) retrofit2.a_2.k(context)).loadDownloads(false, 0, Integer.MAX_VALUE,
                SortOrder.CREATED_DESC, DownloadStatus.UNKNOWN, -1, (list, summary) -> {
                    loaded.countDown();
                    return null;
                });
        SaveFromDialogTest.await(() -> loaded.getCount() == 0 ? true : null);
    }

    public static void reply(com.sun.net.httpserver.HttpExchange exchange, String type, byte[] body)
            throws java.io.IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }
}
