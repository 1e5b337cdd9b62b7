/*
 * Runs one download end to end under Robolectric. A loopback HttpServer serves a fixed body, and
 * the test dispatches SaveDownload through DownloadCommandProcessor. It then polls until the file
 * on disk matches that body. The server holds its reply on a latch, so the download is still in
 * progress while the test reports a network and waits for the worker's foreground start. The
 * finally block releases the latch, stops the server and deletes all downloads.
 */
package com.code.app.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import app.download.action.SaveDownload;
import com.code.app.downloader.hls.HlsDownloadTest;
import com.code.app.downloader.manager.Checks;
import com.code.app.downloader.model.DownloadData;
import com.code.app.view.download.LinkFetchTest;
import com.code.app.view.download.SaveFromDialogTest;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.DownloadManagerProvider;

/** Saving a download fetches the file from its server into the chosen path. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {
    @Test
    public void aSavedDownloadIsFetchedToItsFileWhileTheWorkerShowsItsNotification() throws Exception {
        byte[] body = "not really a video, but bytes all the same".getBytes("UTF-8");
        CountDownLatch served = new CountDownLatch(1);
        // Port 0 lets the system choose a free port, which is read back from getAddress when the
        // URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/clip.mp4", exchange -> {
            try {
                // Holds the reply until the test has seen the foreground start, bounded at 20
                // seconds so a failing test does not leave the handler blocked.
                served.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the handler still goes on to reply.
                Thread.currentThread().interrupt();
            }
            HlsDownloadTest.reply(exchange, "video/mp4", body);
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            File target = new File(context.getFilesDir(), "downloads/clip.mp4");
            DownloadData data = new DownloadData();
            data.setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/clip.mp4");
            data.setDownloadFile(target.getAbsolutePath());
            data.setTitle("clip.mp4");

            // The app has loaded its list (as it has at the start) before the user saves.
            HlsDownloadTest.awaitListLoaded(context);
            // From here the test only observes state; the save reaches the worker through the same
            // processor the app dispatches to.
            new DownloadCommandProcessor(context).dispatch(new SaveDownload(data));
            // The worker waits for a network, which comes while the download is under way.
            SaveFromDialogTest.await(() -> Checks.getDownloadSummary(DownloadManagerProvider.get(context))
                    .getDownloading() == 1 ? true : null);
            // Only after the row counts as downloading is a network reported, so the waiting
            // worker can go on.
            LinkFetchTest.network(true);
            // Scans every service start Robolectric recorded for the ACTION_START_FOREGROUND
            // action; returning null keeps await polling.
            Intent foreground = SaveFromDialogTest.await(() -> {
                for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
                    if ("ACTION_START_FOREGROUND".equals(started.getAction())) {
                        return started;
                    }
                }
                return null;
            });
            // Released only after the foreground start was seen, so the body cannot finish before
            // the worker is in the foreground.
            served.countDown();
            assertNotNull(foreground);

            // Polls on length first, so the bytes are compared only once the file has reached the
            // body's size.
            SaveFromDialogTest.await(() -> target.length() == body.length ? true : null);
            assertArrayEquals(body, Files.readAllBytes(target.toPath()));
        } finally {
            // A second countDown does nothing once the count is zero, and it frees the handler if
            // the test failed before the release.
            served.countDown();
            server.stop(0);
            SaveFromDialogTest.deleteAllDownloads();
        }
    }
}
