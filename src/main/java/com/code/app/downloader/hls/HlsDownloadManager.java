/*
 * Manages HLS downloads with one HlsDownloadTask per download uid in activeTasks, and lets at most
 * maxConcurrent of them run while the rest wait as QUEUED. enqueue and startQueued decide when a
 * download may start, getOrCreateTask finds or builds its task, and startTask either fetches the
 * playlist through an HlsSegmentFetcher or calls startJob directly. Status saves are batched by
 * scheduleSave and written by flushPending, while saveDownloads writes at once and retries through
 * handleDbError. context must be set and initDatabase run before the database methods, which
 * otherwise throw or, in saveDownloads, only log.
 */
package com.code.app.downloader.hls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.code.app.downloader.manager.DownloadCallback;
import checks.Checks;
import com.code.app.downloader.hls.db.HLSDatabase;
import com.code.app.downloader.hls.db.dao.DownloadDaoImpl;
import com.code.app.downloader.manager.DownloadActions;
import com.code.app.downloader.model.DownloadStatus;
import com.code.data.datastore.MultiLogger;
import kotlin.jvm.functions.Function0;
import logging.AppLogHolder;
import support.HlsMigration;

import download.HlsDownload;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

public final class HlsDownloadManager {

    /**
     * Lazily builds a single manager on first access; the thread that first reads it fixes the
     * looper the save handler posts to.
     */
    public static final kotlin.Lazy log = kotlin.LazyKt.lazy(() -> new HlsDownloadManager());

    public Context context;
    /**
     * Coroutine scope given to every task this manager creates and used for the flush, load and
     * refresh coroutines.
     */
    public final kotlinx.coroutines.internal.f_2 scope = kotlinx.coroutines.b0_2.b(kotlinx.coroutines.k0_2.c.plus(kotlinx.coroutines.b0_2.e()));
    public boolean initialized;
    public final ArrayList<DownloadActions> listeners = new ArrayList<>();
    public final HlsDownloadMapper downloadMapper = new HlsDownloadMapper(this);
    public DownloadCallback listener;
    public HLSDatabase database;
    public DownloadDaoImpl downloadDao;
    /**
     * Downloads searched linearly by uid in resumeDownloads, enqueueById and startQueued; the
     * manager's own methods only read it.
     */
    public final LinkedBlockingQueue<HlsDownload> queue = new LinkedBlockingQueue<>();
    /**
     * Holds at most one task per uid, since getOrCreateTask adds only after failing to find one;
     * tasks stay whatever their status, so getActiveCount filters by status.
     */
    public final LinkedBlockingQueue<HlsDownloadTask> activeTasks = new LinkedBlockingQueue<>();
    /**
     * Cap on tasks in CONNECTING or DOWNLOADING; STARTED tasks do not use a slot.
     */
    public int maxConcurrent = 3;
    /**
     * Downloads waiting for the next flush, guarded by its own monitor; the same object scheduled
     * twice before a flush is written once.
     */
    public final HashSet pendingUpdates = new HashSet();
    public final Handler handler;
    public final Runnable flushRunnable;

    public final HlsDownloadListener onTaskChange;
    public final HlsDownloadListener onTaskStart;

    public HlsDownloadManager() {
        // Looper.myLooper() is null on threads without a looper, so those fall back to the main
        // looper, where the delayed flush then runs.
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        handler = new Handler(looper);
        flushRunnable = () -> flushPending(null);
        onTaskChange = new HlsDownloadListener(this, 1);
        onTaskStart = new HlsDownloadListener(this, 0);
    }

    // Restarts running downloads and creates idle tasks for the unfinished rest.
    public static final void resumeDownloads(HlsDownloadManager manager) {
        // STARTED, CONNECTING and DOWNLOADING go to running, COMPLETED is dropped, and every other
        // status goes to pending.
        ArrayList running = new ArrayList<>();
        ArrayList pending = new ArrayList<>();
        for (HlsDownload download : manager.queue) {
            if (download.getDownloadStatus() != DownloadStatus.STARTED
                    && download.getDownloadStatus() != DownloadStatus.CONNECTING
                    && download.getDownloadStatus() != DownloadStatus.DOWNLOADING) {
                if (download.getDownloadStatus() != DownloadStatus.COMPLETED) {
                    pending.add(download);
                }
                continue;
            }
            running.add(download);
        }
        // Running downloads pass through enqueue so the cap holds: with five running, valid URLs
        // and no active tasks, three become CONNECTING and two are marked QUEUED and saved.
        for (HlsDownload download : (ArrayList<HlsDownload>) running) {
            if (download.downloadFile.length() == 0) {
                AppLogHolder.logger.getClass();
                MultiLogger.logDebug(new Object[0]);
                continue;
            }
            manager.enqueue(download);
        }
        for (HlsDownload download : (ArrayList<HlsDownload>) pending) {
            // Pending downloads get a task with their stored status but no start and no requeue
            // notice, so startQueued can start ADDED or QUEUED ones later.
            manager.getOrCreateTask(download, false, false);
        }
    }

    /**
     * Writes downloads at once, bypassing pendingUpdates, and only when database.o() returns true.
     * The outer catch logs and swallows every failure, including an unset database or a failed
     * retry.
     */
    public static final void saveDownloads(HlsDownloadManager manager, HlsDownload[] downloads) {
        try {
            com.code.app.downloader.hls.db.RoomDatabase db = manager.database;
            if (db == null) {
                Checks.throwUninitialized("db");
                throw null;
            }
            if (db.o()) {
                try {
                    DownloadDaoImpl dao = manager.downloadDao;
                    if (dao == null) {
                        Checks.throwUninitialized("downloadDao");
                        throw null;
                    }
                    // roomDb.m() sits in finally so it runs even when the insert throws; s() is
                    // reached only after a successful insert.
                    HlsDownload[] items = Arrays.copyOf(downloads, downloads.length);
                    com.code.app.downloader.hls.db.RoomDatabase roomDb = dao.database;
                    roomDb.b();
                    roomDb.c();
                    try {
                        dao.insertAdapter.insert(items);
                        roomDb.s();
                    } finally {
                        roomDb.m();
                    }
                } catch (Throwable e) {
                    AppLogHolder.logger.getClass();
                    MultiLogger.logError();
                    // Retry once after the database has been reopened
                    if (manager.handleDbError(e)) {
                        // downloadDao is read again because handleDbError has just replaced it
                        // through initDatabase; a second failure falls to the outer catch and is
                        // not retried.
                        DownloadDaoImpl dao = manager.downloadDao;
                        if (dao == null) {
                            Checks.throwUninitialized("downloadDao");
                            throw null;
                        }
                        HlsDownload[] items = Arrays.copyOf(downloads, downloads.length);
                        com.code.app.downloader.hls.db.RoomDatabase roomDb = dao.database;
                        roomDb.b();
                        roomDb.c();
                        try {
                            dao.insertAdapter.insert(items);
                            roomDb.s();
                        } finally {
                            roomDb.m();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            AppLogHolder.logger.getClass();
            MultiLogger.logError();
        }
    }

    /**
     * Under the task lock, a task already in STARTED, CONNECTING or DOWNLOADING is left untouched,
     * so repeated calls do not start it twice. The listeners' start is called in both cases. A
     * malformed downloadUrl fails the task with ERROR, as a failed playlist fetch does.
     */
    public final void startTask(final HlsDownloadTask task, HlsDownload download) {
        try {
            synchronized (task) {
                if (task.status == DownloadStatus.STARTED ||
                        task.status == DownloadStatus.CONNECTING ||
                        task.status == DownloadStatus.DOWNLOADING) {
                    // already running, nothing to do
                } else {
                    // The URL is parsed before any state change, so a malformed downloadUrl leaves
                    // downloadItem unset; the return also skips the listeners' start.
                    URL playlistUrl = null;
                    if (download.mediaUrl == null || download.mediaUrl.length() == 0) {
                        try {
                            playlistUrl = new URL(download.downloadUrl);
                        } catch (MalformedURLException e) {
                            task.setStatus(DownloadStatus.ERROR);
                            if (task.segmentListener != null) {
                                task.segmentListener.onError(e, task.downloadId);
                            }
                            return;
                        }
                    }
                    // From here the task counts in getActiveCount, so the slot is taken before the
                    // fetch or job begins.
                    task.downloadItem = download;
                    task.setStatus(DownloadStatus.CONNECTING);
                    HlsDownloadListener listener = task.segmentListener;
                    if (listener != null) {
                        listener.onConnecting(task.downloadId);
                    }
                    if (download.mediaUrl == null || download.mediaUrl.length() == 0) {
                        // no media url yet, fetch the playlist first
                        HlsSegmentFetcher fetch = new HlsSegmentFetcher(task,
                                task.fileName, playlistUrl, true, null);
                        // With allowResume true and no callback, the fetcher's onComplete calls
                        // startJob itself with the chosen variant.
                        fetch.start();
                        task.currentRequest = fetch;
                    } else {
                        task.startJob(task.fileName, download.downloadUrl, download.mediaUrl);
                    }
                }
            }

            for (DownloadActions listener : listeners) {
                listener.start(task.downloadId);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * When database.o() is false the batch stays in pendingUpdates for a later flush and action
     * runs at once.
     */
    public final void flushPending(Function0 action) {
        com.code.app.downloader.hls.db.RoomDatabase db = database;
        if (db == null) {
            Checks.throwUninitialized("db");
            throw null;
        }
        if (db.o()) {
            HlsDownload[] hlsDownloadArr;
            // Snapshot and clear under the lock, so downloads scheduled while the write runs land
            // in the next batch.
            synchronized (pendingUpdates) {
                HlsDownload[] items = (HlsDownload[]) pendingUpdates.toArray(new HlsDownload[0]);
                pendingUpdates.clear();
                hlsDownloadArr = items;
            }
            // The write runs in DeleteDownloadsCoroutine, which receives action, so this method
            // returns before the write ends.
            DeleteDownloadsCoroutine coroutine = new DeleteDownloadsCoroutine(this, hlsDownloadArr, action, null);
            kotlinx.coroutines.b0_2.u(scope, null, 0, coroutine, 3);
        } else if (action != null) {
            action.invoke();
        }
    }

    /**
     * At the cap no task is created here, so startQueued, which walks only activeTasks, does not
     * reach this download until a task exists for it.
     */
    public final void enqueue(HlsDownload download) {
        if (getActiveCount() < maxConcurrent) {
            startTask(getOrCreateTask(download, true, true), download);
            return;
        }
        download.status = "QUEUED";
        scheduleSave(download);
        for (DownloadActions listener : listeners) {
            listener.progress(download.uid, download.getProgress(), 0L, download.downloadedBytes, download.totalSize, 0L);
            listener.requeue(download.uid);
        }
    }

    /**
     * An existing task for the uid is returned as is with both flags ignored; only a new task gets
     * the QUEUED mark, its initial status and the requeue notice.
     */
    public final HlsDownloadTask getOrCreateTask(HlsDownload download, boolean requeue, boolean setQueued) {
        // search if task exists
        Object foundTask = null;
        for (Object task : activeTasks) {
            if (((HlsDownloadTask) task).downloadId == download.uid) {
                foundTask = task;
                break;
            }
        }
        HlsDownloadTask task = (HlsDownloadTask) foundTask;
        if (task == null) {
            Context context = this.context;
            if (context == null) {
                Checks.throwUninitialized("context");
                throw null;
            }
            // Null region bounds and bandwidth become -1: regionStart null with regionEnd 5000
            // gives start -1, end 5000.
            long start = -1;
            if (download.regionStart != null) {
                start = download.regionStart;
            }
            long end = -1;
            if (download.regionEnd != null) {
                end = download.regionEnd;
            }
            long bandwidth = -1;
            if (download.bandwidth != null) {
                bandwidth = download.bandwidth;
            }
            task = new HlsDownloadTask(context, download.uid, download.downloadFile,
                    start, end, bandwidth,
                    onTaskChange, onTaskStart, scope);
            if (setQueued) {
                download.status = "QUEUED";
            }
            task.setStatus(download.getDownloadStatus());
            activeTasks.add(task);
            if (requeue) {
                for (DownloadActions listener : listeners) {
                    listener.requeue(download.uid);
                }
            }
        }
        return task;
    }

    /**
     * For tasks CONNECTING, DOWNLOADING, STARTED and QUEUED this returns 2; status is read without
     * the task lock.
     */
    public final int getActiveCount() {
        int n = 0;
        for (HlsDownloadTask task : activeTasks) {
            if (task.status == DownloadStatus.DOWNLOADING ||
                    task.status == DownloadStatus.CONNECTING) {
                n++;
            }
        }
        return n;
    }

    // Reopens the database when Room reports that it has been closed.
    public final boolean handleDbError(Throwable err) {
        // Any other throwable returns false; a null message becomes empty and so never matches the
        // three phrases.
        if (err instanceof IllegalStateException) {
            String msg = err.getMessage();
            if (msg == null) msg = "";

            if (kotlin.text.q_2.K(msg, "is not open", false)
                    || kotlin.text.q_2.K(msg, "db closed", false)
                    || kotlin.text.q_2.K(msg, "pool has been closed", false)) {
                try {
                    AppLogHolder.logger.getClass();
                    MultiLogger.logVerbose(new Object[0]);

                    try {
                        // A failure of d() on the old database is logged and ignored so the
                        // rebuild still runs.
                        com.code.app.downloader.hls.db.RoomDatabase db = database;
                        if (db == null) {
                            Checks.throwUninitialized("db");
                            throw null;
                        }
                        db.d();
                    } catch (Throwable ignored) {
                        AppLogHolder.logger.getClass();
                        MultiLogger.logError();
                    }

                    // True is returned only if initDatabase does not throw; it also launches
                    // another LoadSavedDownloads.
                    initDatabase();

                    AppLogHolder.logger.getClass();
                    MultiLogger.logVerbose(new Object[0]);
                    return true;
                } catch (Throwable e) {
                    AppLogHolder.logger.getClass();
                    MultiLogger.logError();
                }
            }
        }
        return false;
    }

    /**
     * Stores the new database and its DAO, replacing earlier ones, then loads saved downloads in a
     * coroutine on scope; each call starts a new load.
     */
    public final void initDatabase() {
        Context context = this.context;
        if (context == null) {
            Checks.throwUninitialized("context");
            throw null;
        }
        androidx.room.RoomDatabase.Builder<HLSDatabase> builder = androidx.room.Room.databaseBuilder(context, HLSDatabase.class, "hls-downloads.db");
        builder.addMigrations(new HlsMigration(4), new HlsMigration(5),
                new HlsMigration(6), new HlsMigration(7),
                new HlsMigration(8), new HlsMigration(9));
        HLSDatabase hlsDatabase = builder.build();
        database = hlsDatabase;
        downloadDao = hlsDatabase.downloadDao();

        LoadSavedDownloads loadSaved = new LoadSavedDownloads(this, null);
        kotlinx.coroutines.b0_2.u(scope, null, 0, loadSaved, 3);
    }

    public final void refreshTask(int id) {
        RefreshTaskCoroutine refresh = new RefreshTaskCoroutine(this, id, null);
        kotlinx.coroutines.b0_2.u(scope, null, 0, refresh, 3);
    }

    /**
     * Enqueues the first download in queue with this uid; an unknown id does nothing.
     */
    public final void enqueueById(int id) {
        HlsDownload entity = null;
        for (HlsDownload download : queue) {
            if (download.uid == id) {
                entity = download;
                break;
            }
        }
        HlsDownload entity2 = entity;
        if (entity2 != null) enqueue(entity2);
    }

    // Collects downloads to persist and flushes them after a short delay.
    public final void scheduleSave(HlsDownload... downloads) {
        synchronized (pendingUpdates) {
            for (HlsDownload download : downloads) {
                pendingUpdates.add(download);
            }
        }
        // Removing the earlier post restarts the 300 ms delay on each call: calls at 0, 100 and
        // 200 ms give one flush near 500 ms covering all three.
        handler.removeCallbacks(flushRunnable);
        handler.postDelayed(flushRunnable, 300L);
    }

    /**
     * With maxConcurrent 3 and one active task, the first two ADDED or QUEUED tasks in activeTasks
     * order whose download is in queue are started; a task missing from queue uses no slot.
     */
    public final void startQueued() {
        int count = getActiveCount();
        if (count < maxConcurrent) {
            int remaining = maxConcurrent - count;
            for (HlsDownloadTask task : activeTasks) {
                if (remaining <= 0) {
                    return;
                }
                if (task.status == DownloadStatus.ADDED || task.status == DownloadStatus.QUEUED) {
                    Iterator iterator = queue.iterator();
                    Object obj = null;
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        Object next = iterator.next();
                        if (((HlsDownload) next).uid == task.downloadId) {
                            obj = next;
                            break;
                        }
                    }
                    HlsDownload download = (HlsDownload) obj;
                    if (download != null) {
                        startTask(task, download);
                        remaining--;
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
