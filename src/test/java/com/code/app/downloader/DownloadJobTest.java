package com.code.app.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.download.action.SaveDownload;
import com.code.app.downloader.hls.HlsDownloadTest;
import com.code.app.downloader.model.DownloadData;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saving a download fetches the file from its server into the chosen path. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {
    @Test
    public void aSavedDownloadIsFetchedToItsFile() throws Exception {
        byte[] body = "not really a video, but bytes all the same".getBytes("UTF-8");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/clip.mp4", exchange -> HlsDownloadTest.reply(exchange, "video/mp4", body));
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            File target = new File(context.getFilesDir(), "downloads/clip.mp4");
            DownloadData data = new DownloadData();
            data.setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4");
            data.setDownloadFile(target.getAbsolutePath());
            data.setTitle("clip.mp4");

            DownloadCommandProcessor processor = new DownloadCommandProcessor(context);
            processor.dispatch(new SaveDownload(data));

            long deadline = System.currentTimeMillis() + 20000;
            while ((!target.exists() || target.length() < body.length) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        } finally {
            server.stop(0);
        }
    }
}
