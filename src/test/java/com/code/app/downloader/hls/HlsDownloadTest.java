package com.code.app.downloader.hls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.download.action.SaveDownload;
import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.manager.DownloadManagerImpl;
import com.code.app.downloader.model.DownloadData;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.view.download.SaveFromDialogTest;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving an HLS link fetches the playlist's segments and joins them into the one output file, and the download stays completed. */
@RunWith(RobolectricTestRunner.class)
public class HlsDownloadTest {
    @Test
    public void thePlaylistsSegmentsAreJoinedIntoTheOutputFile() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:4\n");
        for (int i = 0; i < 3; i++) {
            byte[] segment = ("segment " + i + " bytes ").repeat(100 * (i + 1)).getBytes("UTF-8");
            joined.write(segment);
            playlist.append("#EXTINF:4.0,\nseg").append(i).append(".ts\n");
            server.createContext("/v/seg" + i + ".ts", exchange -> reply(exchange, "video/mp2t", segment));
        }
        byte[] index = playlist.append("#EXT-X-ENDLIST\n").toString().getBytes("UTF-8");
        server.createContext("/v/index.m3u8", exchange -> reply(exchange, "application/x-mpegURL", index));
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            File target = new File(context.getFilesDir(), "downloads/clip.mp4");
            DownloadData data = new DownloadData();
            data.setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/v/index.m3u8");
            data.setDownloadFile(target.getAbsolutePath());
            data.setTitle("clip.mp4");

            new DownloadCommandProcessor(context).dispatch(new SaveDownload(data));

            long deadline = System.currentTimeMillis() + 30000;
            while (target.length() < joined.size() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertArrayEquals(joined.toByteArray(), Files.readAllBytes(target.toPath()));

            // reloaded from its saved record, the download stays completed and is not fetched again
            DownloadManagerImpl manager = (DownloadManagerImpl) retrofit2.a_2.k(context);
            // the task leaves the active ones just after the last bytes are written
            SaveFromDialogTest.await(() -> manager.getHlsManager().activeTasks.isEmpty() ? true : null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            DownloadManagerImpl.loadDownloadsWithDefaults(manager, false, 0, Integer.MAX_VALUE, (rows, error) -> null, 56);
            DownloadUpdate row = SaveFromDialogTest.await(manager.downloads::peekFirst);
            assertEquals(DownloadStatus.COMPLETED, row.getStatus());
            assertTrue(manager.getHlsManager().activeTasks.isEmpty());
        } finally {
            server.stop(0);
            SaveFromDialogTest.deleteAllDownloads();
        }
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
