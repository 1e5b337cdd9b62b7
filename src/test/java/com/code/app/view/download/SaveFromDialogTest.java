/*
 * Drives the new-download dialog end to end against a loopback HTTP server that serves a fixed
 * body at one path. The test opens the dialog through the list's menu callbacks, enters the
 * server's URL, presses the negative button and waits for file info. Then it selects all items,
 * presses the positive button, polls the list until that URL's row is completed and compares the
 * saved file with the body. await and deleteAllDownloads are public helpers that other tests may
 * call.
 */
package com.code.app.view.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;

import com.code.app.downloader.manager.DownloadManagerImpl;
import com.code.app.downloader.hls.HlsDownloadTest;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.downloader.model.FileInfo;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.MainScreen;
import com.sun.net.httpserver.HttpServer;
import com.videodownloader.imgurvideodownloader.R;

import download.HlsDownload;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** From the main screen: a link typed into the new-download dialog is saved and becomes a completed row. */
@RunWith(RobolectricTestRunner.class)
public class SaveFromDialogTest {
    @Test
    public void aTypedDirectLinkIsSavedFromTheDialogAndCompletes() throws Exception {
        byte[] body = "a direct file, served whole".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, read back when the URL is built; a backlog of 0
        // means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/media/clip.mp4", exchange -> HlsDownloadTest.reply(exchange, "video/mp4", body));
        server.start();
        try {
            LinkFetchTest.network(true);
            // Storage permissions are granted up front so that saving the file is not held up by a
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            ActivityController<MainActivity> controller = MainScreen.start(null);
            DownloadListFragment list = (DownloadListFragment) controller.get().getSupportFragmentManager()
                    .findFragmentByTag(controller.get().getString(R.string.fragment_tag_downloader));
            new DownloadListCallbacks(list).onMenuItemClick(new RoboMenuItem(R.id.action_new_download));
            DownloadInputFragment dialog = list.currentTask;
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/media/clip.mp4";
            dialog.inputView.etDownloadURL.setText(url);
            dialog.getAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            FileInfo fetched = await(() -> {
                Object item = dialog.inputView.adapter.getItemOrNull(0);
                // A null item, or one whose size is not above zero, maps to null and keeps await
                // polling.
                return item != null && ((FileInfo) item).getFileSize() > 0 ? (FileInfo) item : null;
            });
            assertNotNull("the link's file info arrives", fetched);

            dialog.inputView.findViewById(R.id.ibSelectAll).performClick();
            dialog.getAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            DownloadItem row = await(() -> {
                // Every row is scanned on each poll; the first row with this URL and a completed
                // status ends the wait.
                for (Object item : list.listAdapter.items) {
                    DownloadUpdate update = ((DownloadItem) item).update;
                    if (url.equals(update.getDownloadUrl()) && update.getStatus() == DownloadStatus.COMPLETED) {
                        return (DownloadItem) item;
                    }
                }
                return null;
            });
            assertNotNull("the saved link is a completed row", row);
            // The saved file must match the served body byte for byte.
            assertArrayEquals(body, Files.readAllBytes(new File(row.update.getDownloadFile()).toPath()));
        } finally {
            // Runs even when an assertion fails, so the port is released and no download carries
            // over.
            server.stop(0);
            deleteAllDownloads();
        }
    }

    /** Deletes every download that the process-wide manager holds, so that the next test starts with none. */
    public static void deleteAllDownloads() throws InterruptedException {
        DownloadManagerImpl manager = (DownloadManagerImpl) retrofit2.a_2.k(RuntimeEnvironment.getApplication());
        // the HLS records' delayed saves land first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<Integer> ids = new ArrayList<>();
        for (DownloadUpdate update : manager.downloads) {
            ids.add(update.getDownloadId());
        }
        // Queued HLS streams are collected alongside the plain downloads, so both lists can empty.
        for (HlsDownload stream : manager.getHlsManager().queue) {
            ids.add(stream.uid);
        }
        manager.delete(ids);
        // await stops only on a non-null value, so the empty check is mapped to true or null.
        await(() -> manager.downloads.isEmpty() && manager.getHlsManager().queue.isEmpty() ? true : null);
    }

    /**
     * Each round idles the main looper for 100 ms and sleeps 50 ms; after 20 seconds it returns
     * the last value, null, which callers check with assertNotNull.
     */
    public static <T> T await(Supplier<T> found) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        T value;
        while ((value = found.get()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        return value;
    }
}
