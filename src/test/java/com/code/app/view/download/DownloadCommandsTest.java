/*
 * Sends each download command from the control that issues it, against a real loopback HTTP server
 * and the running DownloadManagerImpl, then waits on the manager's downloads and the list
 * fragment's rows for the resulting status. setUp starts the server on a free port and fetches the
 * manager; save dispatches a SaveDownload and finds the new download's id by URL. The await
 * helpers poll through SaveFromDialogTest.await and assert on what they waited for. The release
 * latch, shared by serve and the tests, holds each /slow/ body after its first kilobyte, and
 * served records which paths were already requested.
 */
package com.code.app.view.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.download.action.RefreshAll;
import app.download.action.SaveDownload;
import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.manager.DownloadManagerImpl;
import com.code.app.downloader.manager.DownloadNotificationControlReceiver;
import com.code.app.downloader.manager.SaveConfigTask;
import com.code.app.downloader.model.DownloadConfig;
import com.code.app.downloader.model.DownloadData;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.MainScreen;
import com.code.app.view.main.player.PlayerControlView;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.videodownloader.imgurvideodownloader.R;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/**
 * Each download command, sent the way its control sends it (row button, remove sheet, list menu,
 * selection mode, notification, settings), reaches the operation its label names, against a
 * loopback server: /slow/ holds its body until the test lets it go, /flaky/ answers 404 once,
 * /shrinking/ is half as long after the first time.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadCommandsTest {
    /**
     * 64 KiB of zero bytes, served as every body; a repeated /shrinking/ request gets half, 32768
     * bytes.
     */
    private static final byte[] BODY = new byte[64 * 1024];
    /**
     * Once counted down it stays open, so every held /slow/ body finishes and later /slow/
     * requests no longer wait.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Paths already requested; add is true only on a path's first request, which is how serve
     * tells first from repeat. It is a concurrent set because the server answers on pooled
     * threads.
     */
    private final Set<String> served = ConcurrentHashMap.newKeySet();
    private HttpServer server;
    private Context context;
    private DownloadManagerImpl manager;
    private DownloadListFragment list;

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port; save and idOf read the real one back from getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool lets a /slow/ request sit on the latch without holding up other requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
        LinkFetchTest.network(true);
        context = RuntimeEnvironment.getApplication();
        manager = (DownloadManagerImpl) retrofit2.a_2.k(context);
    }

    @After
    public void tearDown() throws Exception {
        // Opens the latch first so no handler thread stays blocked for up to 30 seconds after the
        // server stops, then deletes the downloads this test saved.
        release.countDown();
        server.stop(0);
        SaveFromDialogTest.deleteAllDownloads();
    }

    @Test
    public void theRowButtonPausesResumesAndRetries() throws Exception {
        DownloadListCallbacks callbacks = new DownloadListCallbacks(mainScreen());
        // Only the id is set; the same view is clicked below to pause, to resume and to retry.
        View button = new View(context);
        button.setId(R.id.ibDownload);
        int slow = save("/slow/row.bin");
        // While the body is held the row may show STARTED or DOWNLOADING; either means the
        // download is running and can be paused.
        awaitRow(slow, DownloadStatus.STARTED, DownloadStatus.DOWNLOADING);
        callbacks.onItemChildClick(list.listAdapter, button, list.findPositionById(slow));
        awaitStatus(slow, DownloadStatus.PAUSED);

        // Opened before resuming, so the resumed request for the same /slow/ path gets its whole
        // body at once.
        release.countDown();
        awaitRow(slow, DownloadStatus.PAUSED);
        callbacks.onItemChildClick(list.listAdapter, button, list.findPositionById(slow));
        awaitStatus(slow, DownloadStatus.COMPLETED);

        // The first request for a /flaky/ path gets 404, so the download ends in ERROR; the retry
        // is the second request and gets the full body.
        int flaky = save("/flaky/row.bin");
        awaitRow(flaky, DownloadStatus.ERROR);
        callbacks.onItemChildClick(list.listAdapter, button, list.findPositionById(flaky));
        awaitStatus(flaky, DownloadStatus.COMPLETED);
    }

    @Test
    public void removeKeepsTheFileAndRemoveAndDeleteDeletesIt() throws Exception {
        mainScreen();
        // Both files are complete before either command runs, so the assertions below are only
        // about what happens on disk.
        int kept = awaitStatus(save("/files/kept.bin"), DownloadStatus.COMPLETED);
        int deleted = awaitStatus(save("/files/deleted.bin"), DownloadStatus.COMPLETED);
        // RemoveDownloadOnClick removes the entry and keeps the file; StopDownloadOnClick on the
        // next line removes it and deletes the file, as the assertions show.
        new RemoveDownloadOnClick(list, awaitRow(kept, DownloadStatus.COMPLETED)).invoke(new View(context));
        new StopDownloadOnClick(list, awaitRow(deleted, DownloadStatus.COMPLETED)).invoke(new View(context));
        awaitGone(kept);
        awaitGone(deleted);
        assertTrue(file("/files/kept.bin").exists());
        // awaitDeleted returns whether the file still exists, so false means it was deleted.
        assertFalse(awaitDeleted(file("/files/deleted.bin")));
    }

    @Test
    public void redownloadDeletesTheOldFileAndFetchesItAgain() throws Exception {
        mainScreen();
        // The first request for a /shrinking/ path gets all 65536 bytes; the redownload's request
        // gets 32768.
        int old = awaitStatus(save("/shrinking/again.bin"), DownloadStatus.COMPLETED);
        new RetryDownloadOnClick(list, awaitRow(old, DownloadStatus.COMPLETED)).invoke(new View(context));
        awaitGone(old);
        // The old entry is gone, so the redownload's entry is found again by its URL.
        awaitStatus(idOf("/shrinking/again.bin"), DownloadStatus.COMPLETED);
        // A length of 32768, half of 65536, shows the file on disk came from the second request
        // and the old copy was replaced.
        assertEquals(BODY.length / 2, file("/shrinking/again.bin").length());
    }

    @Test
    public void removeAllKeepsTheFilesAndDeleteAllDeletesThem() throws Exception {
        mainScreen();
        int kept = awaitStatus(save("/files/all-kept.bin"), DownloadStatus.COMPLETED);
        // ReloadDownloadsOnClick clears the list and keeps the files; DownloadReloadAction below
        // clears it and deletes them, as the assertions show.
        new ReloadDownloadsOnClick(list).invoke(new View(context));
        awaitGone(kept);
        assertTrue(file("/files/all-kept.bin").exists());

        int deleted = awaitStatus(save("/files/all-deleted.bin"), DownloadStatus.COMPLETED);
        new DownloadReloadAction(list).invoke(new View(context));
        awaitGone(deleted);
        assertFalse(awaitDeleted(file("/files/all-deleted.bin")));
    }

    @Test
    public void selectionModePausesResumesAndRetriesTheSelection() throws Exception {
        DownloadListActionModeCallback actionMode = new DownloadListActionModeCallback(mainScreen());
        int slow = save("/slow/selected.bin");
        // select replaces the fragment's selection with this row alone, so each action below
        // applies to this download only.
        select(awaitRow(slow, DownloadStatus.STARTED, DownloadStatus.DOWNLOADING));
        // A RoboMenuItem carrying only the menu id; the action-mode argument is null.
        actionMode.onActionItemClicked(null, new RoboMenuItem(R.id.action_pause_all));
        awaitStatus(slow, DownloadStatus.PAUSED);

        release.countDown();
        select(awaitRow(slow, DownloadStatus.PAUSED));
        actionMode.onActionItemClicked(null, new RoboMenuItem(R.id.action_resume_all));
        awaitStatus(slow, DownloadStatus.COMPLETED);

        int flaky = save("/flaky/selected.bin");
        select(awaitRow(flaky, DownloadStatus.ERROR));
        actionMode.onActionItemClicked(null, new RoboMenuItem(R.id.action_retry_all));
        awaitStatus(flaky, DownloadStatus.COMPLETED);
    }

    @Test
    public void theNotificationPausesAllResumesAllAndRetries() throws Exception {
        // No main screen here, so list stays null and save dispatches through a new
        // DownloadCommandProcessor.
        DownloadNotificationControlReceiver receiver = new DownloadNotificationControlReceiver();
        int slow = awaitStatus(save("/slow/notified.bin"), DownloadStatus.STARTED, DownloadStatus.DOWNLOADING);
        receiver.onReceive(context, new Intent("download_action_pause_all"));
        awaitStatus(slow, DownloadStatus.PAUSED);

        release.countDown();
        receiver.onReceive(context, new Intent("download_action_resume_all"));
        awaitStatus(slow, DownloadStatus.COMPLETED);

        int flaky = awaitStatus(save("/flaky/notified.bin"), DownloadStatus.ERROR);
        // Retry names one download through the download_id extra; the pause-all and resume-all
        // intents carry no id.
        receiver.onReceive(context, new Intent("download_action_retry").putExtra("download_id", flaky));
        awaitStatus(flaky, DownloadStatus.COMPLETED);
    }

    @Test
    public void savedSettingsReachTheRunningDownloader() throws Exception {
        // Two above the current limit, so the new value differs from the old one whatever the
        // default is.
        int limit = manager.downloadConfig.getMaxConcurrentDownloads() + 2;
        DownloadConfig config = new DownloadConfig();
        config.setMaxConcurrentDownloads(limit);
        // The application context, as the settings screen's config task passes it
        new SaveConfigTask(manager.context, new DownloadCommandProcessor(context), new RefreshAll())
                .execute(new DownloadConfig[]{config});
        // Polls until the manager's own config shows the new limit, since the task applies it
        // asynchronously.
        SaveFromDialogTest.await(() -> manager.downloadConfig.getMaxConcurrentDownloads() == limit ? true : null);
        assertEquals(limit, manager.downloadConfig.getMaxConcurrentDownloads());
    }

    @Test
    public void aRenamedFileKeepsItsExtension() throws Exception {
        mainScreen();
        int photo = awaitStatus(save("/files/photo.jpg"), DownloadStatus.COMPLETED);
        DownloadItem row = awaitRow(photo, DownloadStatus.COMPLETED);
        // The new name is given without an extension and the old jpg is put back, so the file
        // becomes holiday.jpg in the same folder.
        new RenameDownloadAction("jpg", "photo.jpg", file("/files/photo.jpg"), list, row).invoke("holiday");
        File renamed = file("/files/holiday.jpg");
        SaveFromDialogTest.await(() -> renamed.exists() ? true : null);
        assertTrue(renamed.exists());
        assertFalse(file("/files/photo.jpg").exists());
    }

    @Test
    public void twoSongsPlayedOneAfterTheOtherShowTheirOwnTitles() throws Exception {
        mainScreen();
        int first = awaitStatus(save("/files/first.wav"), DownloadStatus.COMPLETED);
        int second = awaitStatus(save("/files/second.wav"), DownloadStatus.COMPLETED);
        // The mini player is the first child of the activity's miniPlayerContainer; tvTitle inside
        // its player view shows the playing item's title.
        PlayerControlView miniPlayer = (PlayerControlView) ((ViewGroup) list.requireActivity()
                .findViewById(R.id.miniPlayerContainer)).getChildAt(0);
        TextView title = miniPlayer.playerView.findViewById(R.id.tvTitle);

        // each song is a playlist of its own, started at index 0
        awaitRow(first, DownloadStatus.COMPLETED);
        // The songs are opened in turn, so the title must change from first.wav to second.wav
        // rather than stay on the first song.
        list.openItem(list.findPositionById(first), null);
        SaveFromDialogTest.await(() -> "first.wav".contentEquals(title.getText()) ? true : null);
        assertEquals("first.wav", title.getText().toString());
        awaitRow(second, DownloadStatus.COMPLETED);
        list.openItem(list.findPositionById(second), null);
        SaveFromDialogTest.await(() -> "second.wav".contentEquals(title.getText()) ? true : null);
        assertEquals("second.wav", title.getText().toString());
    }

    /**
     * Starts MainActivity and keeps its download list fragment, found by tag, in list, which save,
     * the await helpers and select read; tests that never call this leave list null.
     */
    private DownloadListFragment mainScreen() {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        list = (DownloadListFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag(controller.get().getString(R.string.fragment_tag_downloader));
        return list;
    }

    private File file(String path) {
        // Each served path maps into downloads under the app's files directory, so one path names
        // both the URL and the local file.
        return new File(context.getFilesDir(), "downloads" + path);
    }

    /** Saves the server's file at path as the app's download dialog does; returns the download's id. */
    private int save(String path) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        DownloadData data = new DownloadData();
        data.setDownloadUrl(url);
        data.setDownloadFile(file(path).getAbsolutePath());
        // The title is the file's name, for example photo.jpg for /files/photo.jpg.
        data.setTitle(file(path).getName());
        // Uses the list's own processor once the main screen is up, otherwise a new one on the
        // application context.
        DownloadCommandProcessor processor = list != null
                ? (DownloadCommandProcessor) list.getViewModel().getDownloader() : new DownloadCommandProcessor(context);
        processor.dispatch(new SaveDownload(data));
        // dispatch's result is not used; the id is found by polling the manager's downloads for
        // this URL.
        return idOf(path);
    }

    private int idOf(String path) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        return SaveFromDialogTest.await(() -> {
            for (DownloadUpdate update : manager.downloads) {
                // Entries are matched by the full URL, port included, and entries whose id is
                // still 0 are skipped, so polling goes on until the entry has a non-zero id.
                if (url.equals(update.getDownloadUrl()) && update.getDownloadId() != 0) {
                    return update.getDownloadId();
                }
            }
            return null;
        });
    }

    private int awaitStatus(int id, DownloadStatus... statuses) throws Exception {
        DownloadUpdate update = SaveFromDialogTest.await(() -> {
            DownloadUpdate found = manager.findDownload(id);
            // Null keeps the poll going; if await returns null, the assertion below fails with the
            // id and the statuses it waited for.
            return found != null && Arrays.asList(statuses).contains(found.getStatus()) ? found : null;
        });
        assertTrue(id + " is " + Arrays.toString(statuses), update != null);
        return id;
    }

    /** Waits until the list shows the download's row in one of the statuses. */
    private DownloadItem awaitRow(int id, DownloadStatus... statuses) throws Exception {
        DownloadItem row = SaveFromDialogTest.await(() -> {
            // A negative position means the row is not in the adapter yet; the status checked is
            // the row's own item.update, what the list shows.
            int position = list.findPositionById(id);
            DownloadItem item = position < 0 ? null : (DownloadItem) list.listAdapter.getItem(position);
            return item != null && Arrays.asList(statuses).contains(item.update.getStatus()) ? item : null;
        });
        assertTrue(id + " is listed as " + Arrays.toString(statuses), row != null);
        return row;
    }

    private void awaitGone(int id) throws Exception {
        // Waits for both conditions, the manager entry and the list row, before the assertions
        // repeat them.
        SaveFromDialogTest.await(() -> manager.findDownload(id) == null && list.findPositionById(id) < 0 ? true : null);
        assertNull(manager.findDownload(id));
        assertEquals(-1, list.findPositionById(id));
    }

    /** The HLS side reports any deleted id at once, so the row can go before the file does. */
    private boolean awaitDeleted(File deleted) throws Exception {
        // Polls until the file is gone; the returned flag stays true only if the wait ran out
        // first.
        SaveFromDialogTest.await(() -> deleted.exists() ? null : true);
        return deleted.exists();
    }

    private void select(DownloadItem row) {
        list.selectedIds.clear();
        // selectedIds holds adapter positions, not download ids, so the id is turned into its
        // current position.
        list.selectedIds.add(list.findPositionById(row.update.getDownloadId()));
    }

    private void serve(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        try (OutputStream body = exchange.getResponseBody()) {
            // The first request of a path returns true here before any status is sent, so a retry
            // of the same path sees false.
            boolean first = served.add(path);
            if (path.startsWith("/flaky/") && first) {
                // A length of -1 means no response body, so the client gets a bare 404.
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            int length = path.startsWith("/shrinking/") && !first ? BODY.length / 2 : BODY.length;
            exchange.sendResponseHeaders(200, length);
            // The first kilobyte is flushed before any wait, so the client is already receiving
            // and the download is running when a test pauses it.
            body.write(BODY, 0, 1024);
            body.flush();
            if (path.startsWith("/slow/")) {
                // Waits at most 30 seconds, so a test that never opens the latch cannot hold the
                // handler forever.
                release.await(30, TimeUnit.SECONDS);
            }
            // The rest of the declared length: 64512 bytes normally, 31744 for a repeated
            // /shrinking/ request.
            body.write(BODY, 1024, length - 1024);
        } catch (Exception cutOff) {
            // a paused or removed download drops its connection
        }
    }
}
