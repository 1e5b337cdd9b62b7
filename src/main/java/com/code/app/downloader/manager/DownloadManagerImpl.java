/*
 * Coordinates two download engines: a fetch2 instance for plain files and an HlsDownloadManager
 * for m3u8 streams, behind one DownloadManager interface. An in-memory deque of DownloadUpdate
 * records is what most commands look up by id before forwarding work to fetch, to the HLS manager,
 * or to both. getFetch and getHlsManager build their engines lazily and attach fetchListener and
 * hlsListener, so engine events come back through those objects into notifyListeners,
 * updateDownloadStatus and onDownloadComplete. Status changes reach each registered
 * DownloadProcessorHolder as a coroutine on that holder's scope. Lists are reloaded through
 * loadDownloads, usually with defaults chosen by a bit mask.
 */
package com.code.app.downloader.manager;

import androidx.core.app.NotificationManagerCompat;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.webkit.URLUtil;

import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.DownloadProcessorHolder;
import com.code.app.downloader.DownloadChangeHandler;
import com.code.app.downloader.DownloadUpdateDispatch;
import com.code.app.downloader.FileInfoErrorHandler;
import com.code.app.downloader.MediaScanListener;
import com.code.app.downloader.hls.CancelDownloadsAction;
import com.code.app.downloader.hls.DeleteDownloadSuspend;
import com.code.app.downloader.hls.DeleteDownloadsSuspend;
import com.code.app.downloader.hls.FetchedCallbackAdapter;
import com.code.app.downloader.hls.FileInfoErrorCallback;
import com.code.app.downloader.hls.HlsDownloadManager;
import com.code.app.downloader.hls.HlsDownloadTask;
import com.code.app.downloader.hls.HlsSegmentFetcher;
import com.code.app.downloader.hls.HlsDownloadStarter;
import com.code.app.downloader.hls.RenameDownloadAction;
import com.code.app.downloader.model.DownloadConfig;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadSummary;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.downloader.model.SortOrder;
import com.code.data.datastore.MultiLogger;
import com.videodownloader.imgurvideodownloader.R;

import download.HlsDownload;
import notification.NotificationUtils;
import util.ListUtils;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;

public final class DownloadManagerImpl implements DownloadManager {
    /**
     * Must be set before any call that reaches getFetch, because getFetch reads the files dir and
     * cache dirs from it, and notifications and media scans use it too.
     */
    public Context context;
    public okhttp3.OkHttpClient okHttpClient;
    /**
     * Null until getFetch builds it; getFetch builds a new one whenever this is null or its e()
     * call returns true, the same condition isFetchActive reports as inactive.
     */
    public com.tonyodev.fetch2.fetch.c0_2 fetch;
    /**
     * Cached by getHlsManager after the first call, so the setup there runs once per instance of
     * this class.
     */
    public HlsDownloadManager hlsManager;
    /**
     * Picked once by getFetch and kept across later rebuilds of the fetch instance; its path roots
     * the UriSinkFactory.
     */
    public File cacheDir;
    public final kotlinx.coroutines.internal.f_2 scope = kotlinx.coroutines.b0_2.b(kotlinx.coroutines.k0_2.c);
    /**
     * Records that findDownload scans by id; updateDownloadStatus removes entries, and getSummary
     * counts this deque when no list is given.
     */
    public final LinkedBlockingDeque<DownloadUpdate> downloads = new LinkedBlockingDeque<>();
    /**
     * Every entry must be a DownloadProcessorHolder, because notifyListeners casts each one before
     * dispatching.
     */
    public final ConcurrentLinkedQueue<DownloadUpdateListener> listeners = new ConcurrentLinkedQueue<>();
    public final DownloadNotifications notifier = new DownloadNotifications();
    /**
     * Replaced by the contents of download_config.json whenever getFetch builds a new fetch
     * instance and whenever restoreConfig runs.
     */
    public DownloadConfig downloadConfig = new DownloadConfig();
    /**
     * Attached to each fetch instance that getFetch builds.
     */
    public final FetchDownloadListener fetchListener = new FetchDownloadListener(this, 0);
    /**
     * Added to the HLS manager's listener list at most once by getHlsManager; pause reads the
     * manager back through each listener's manager field.
     */
    public final DownloadActions hlsListener = new DownloadActions(this);

    /**
     * Both header lookups try the capitalized name and then the all-lowercase name, because map
     * keys match exactly; only these two spellings are tried. Only the first value of each header
     * is used, and a missing or empty list leaves that value null before all three values go to
     * z_2.y.
     */
    public static final String resolveFileName(DownloadManagerImpl manager, String url, Map headers) {
        List contentDisposition = (List) headers.get("Content-Disposition");
        if (contentDisposition == null) {
            contentDisposition = (List) headers.get("content-disposition");
        }
        List contentTypes = (List) headers.get("Content-Type");
        if (contentTypes == null) {
            contentTypes = (List) headers.get("content-type");
        }
        String contentType = null;
        String disposition = contentDisposition != null && !contentDisposition.isEmpty()
                ? kotlin.text.q_2.q0((String) contentDisposition.get(0)).toString()
                : null;
        if (contentTypes != null && !contentTypes.isEmpty()) {
            contentType = kotlin.text.q_2.q0((String) contentTypes.get(0)).toString();
        }
        // Drops parameters from the content type by keeping the piece before the first semicolon,
        // so "video/mp4; charset=binary" continues as "video/mp4".
        if (contentType != null && kotlin.text.q_2.K(contentType, ";", false)) {
            List parts = kotlin.text.q_2.i0(contentType, new String[]{";"}, false, 6);
            if (!parts.isEmpty()) {
                contentType = kotlin.text.q_2.q0((String) parts.get(0)).toString();
            }
        }
        return io.reactivex.rxjava3.internal.operators.observable.z_2.y(url, disposition, contentType);
    }

    /**
     * Uses the same two key spellings as resolveFileName, but returns an empty string rather than
     * null when the header is absent or has no values.
     */
    public static final String getContentType(DownloadManagerImpl manager, Map headers) {
        List contentTypes = (List) headers.get("Content-Type");
        if (contentTypes == null) {
            contentTypes = (List) headers.get("content-type");
        }
        return contentTypes != null && !contentTypes.isEmpty()
                ? kotlin.text.q_2.q0((String) contentTypes.get(0)).toString()
                : "";
    }

    /**
     * Marks the record COMPLETED directly, so the status is set even when notifyListeners skips
     * the dispatch because fetch is inactive.
     */
    public static final void onDownloadComplete(DownloadManagerImpl manager, DownloadUpdate update) {
        DownloadStatus status = DownloadStatus.COMPLETED;
        update.setStatus(status);
        notifyListeners(manager, status, update);
        // The media scan runs only when the config enables it, which lets gallery apps see the
        // finished file.
        if (manager.downloadConfig.isMediaScanEnabled()) {
            String path = update.getPath();
            MediaScannerConnection.scanFile(manager.context, new String[]{path}, null, new MediaScanListener());
        }
        Context context = manager.context;
        DownloadConfig config = manager.downloadConfig;
        DownloadNotifications notifier = manager.notifier;
        // The notification needs both the general and the completion-specific setting enabled; the
        // downloaded file itself is loaded by Glide as the image for CompleteNotificationTarget.
        if (config.isNotificationEnabled() && config.isCompleteNotificationEnabled()) {
            int height = context.getResources().getDimensionPixelSize(R.dimen.collection_cover_height);
            // Integer division runs first, so a height of 101 px gives 50 * 3 = 150 px, not 151.5.
            int width = height / 2 * 3;
            String title = context.getString(R.string.title_download_complete);
            String name = update.getName();
            com.bumptech.glide.n_2 request = com.bumptech.glide.b_2.b(context).f(context).n(update.getPath())
                    .C(new f4.f_2().b());
            request.H(new CompleteNotificationTarget(width, height, notifier, context, config, update, title, name),
                    request);
        }
        // Reloads every record up to Integer.MAX_VALUE after a completion; mask 56 sets bits 8, 16
        // and 32, so sorting becomes CREATED_DESC, status becomes UNKNOWN and queueStatus becomes
        // -1, while maxResult and the callback pass through.
        loadDownloadsWithDefaults(manager, manager.downloadConfig.isNotificationEnabled(), 0, Integer.MAX_VALUE,
                new EmptyDownloadsCallback(manager), 56);
    }

    /**
     * Used for DELETED and REMOVED. The record is taken out of the deque before listeners hear
     * about it, so later findDownload calls for this id return null. Unknown ids do nothing.
     */
    public static final void updateDownloadStatus(DownloadManagerImpl manager, int downloadId, DownloadStatus status) {
        DownloadUpdate update = manager.findDownload(downloadId);
        if (update != null) {
            manager.downloads.remove(update);
            notifyListeners(manager, status, update);
            loadDownloadsWithDefaults(manager, manager.downloadConfig.isNotificationEnabled(), 0, Integer.MAX_VALUE,
                    new NoOpSummaryCallback(manager), 56);
            // Unlike onDownloadComplete, this scan ignores the media-scan setting and runs for
            // every status passed in.
            String path = update.getPath();
            MediaScannerConnection.scanFile(manager.context, new String[]{path}, null, new MediaScanListener());
        }
    }

    /**
     * Despite its name, this writes nothing to storage: it refreshes the summary notification from
     * a list built out of the deque, and does nothing when the deque is empty. Any throwable is
     * logged and swallowed.
     */
    public static final void persistDownloads(DownloadManagerImpl manager) {
        LinkedBlockingDeque<DownloadUpdate> downloads = manager.downloads;
        try {
            if (!downloads.isEmpty()) {
                List list = kotlin.collections.n_2.m0(downloads);
                Context context = manager.context;
                DownloadConfig config = manager.downloadConfig;
                DownloadNotifications.updateSummaryNotification(context, config, list);
            }
        } catch (Throwable e) {
            MultiLogger.logError();
        }
    }

    /**
     * Prefers the path the download record stores. It falls back to the extras written by toExtras
     * when the D check on that path does not fail, when the URI scheme is content, or when no file
     * exists there.
     */
    public static String getDownloadPath(hh.a_2 download) {
        com.tonyodev.fetch2.database.d_2 info = (com.tonyodev.fetch2.database.d_2) download;
        String path;
        if (!vj.b_2.D(info.k()) && !Objects.equals(info.l().getScheme(), "content") && new File(info.k()).exists()) {
            path = info.k();
        } else {
            // Fall back to the folder and title stored in the download's extras
            String folderPath = info.j().d("data_file_folder_path");
            String title = info.j().d("data_title");
            File file = new File(folderPath);
            // When the stored folder path is not an existing file and k0 of it gives an empty
            // string, the title is appended as a child name; otherwise the folder path is returned
            // as is.
            if (!file.isFile() && kotlin.collections.j_2.k0(file).length() == 0) {
                path = new File(folderPath, title).getAbsolutePath();
            } else {
                path = file.getAbsolutePath();
            }
        }
        return path;
    }

    /**
     * The file name guessed from the URL decides first. The local path is consulted only when that
     * yields null or an empty result. All comparisons are case-sensitive except the Apple MIME
     * type.
     */
    public static boolean isHlsUrl(String url, String path, String mimeType) {
        String extension = null;
        String guessedName = URLUtil.guessFileName(url, null, null);
        if (guessedName != null) {
            extension = kotlin.collections.j_2.k0(new File(guessedName));
        }
        return Objects.equals(extension == null || extension.length() == 0
                        ? kotlin.collections.j_2.k0(new File(path)) : extension, "m3u8")
                || "application/vnd.apple.mpegurl".equalsIgnoreCase(mimeType) || Objects.equals(mimeType, "application/x-mpegURL");
    }

    // Fills in default arguments for the bits set in mask
    public static void loadDownloadsWithDefaults(DownloadManagerImpl manager, boolean reversed, int filterType,
            int maxResult, kotlin.jvm.functions.Function2 listener, int mask) {
        // Each set bit replaces one argument: 4 forces maxResult to 20, 8 gives CREATED_DESC and
        // 16 gives UNKNOWN (both null when clear), 32 gives queueStatus -1 (0 when clear), and 64
        // drops the listener. With mask 56 the caller's maxResult and listener are kept.
        manager.loadDownloads(reversed, filterType, (mask & 4) != 0 ? 20 : maxResult,
                (mask & 8) != 0 ? SortOrder.CREATED_DESC : null,
                (mask & 0x10) != 0 ? DownloadStatus.UNKNOWN : null, (mask & 0x20) != 0 ? -1 : 0,
                (mask & 0x40) != 0 ? null : listener);
    }

    /**
     * Does nothing at all, not even setting the status, when fetch is inactive. Each holder gets
     * its own launched DownloadUpdateDispatch carrying the same update object.
     */
    public static void notifyListeners(DownloadManagerImpl manager, DownloadStatus status, DownloadUpdate update) {
        if (manager.isFetchActive()) {
            update.setStatus(status);
            for (DownloadUpdateListener listener : manager.listeners) {
                DownloadProcessorHolder holder = (DownloadProcessorHolder) listener;
                DownloadCommandProcessor processor = holder.processor;
                kotlinx.coroutines.b0_2.u(processor.scope, null, 0,
                        new DownloadUpdateDispatch(processor, update, null, null), 3);
            }
        }
    }

    /**
     * Ids not found in the deque are ignored entirely. A found id goes to fetch with action code
     * 1, is deleted by a coroutine on the HLS scope, and has its notification cancelled.
     */
    public final void delete(int downloadId) {
        if (!isFetchActive()) {
            return;
        }
        DownloadUpdate update = findDownload(downloadId);
        if (update != null) {
            hh.e_2 fetchInstance = getFetch();
            int id = update.getId();
            com.tonyodev.fetch2.fetch.c0_2 fetchImpl = (com.tonyodev.fetch2.fetch.c0_2) fetchInstance;
            List ids = ListUtils.listOf(id);
            fetchImpl.b(new com.tonyodev.fetch2.fetch.c_2(1, null, null), ids);
            HlsDownloadManager hls = getHlsManager();
            int hlsId = update.getId();
            DeleteDownloadSuspend deleteTask = new DeleteDownloadSuspend(hls, hlsId, null);
            kotlinx.coroutines.b0_2.u(hls.scope, null, 0, deleteTask, 3);
            NotificationUtils.cancelDownloadNotification(context, downloadId);
        }
    }

    /**
     * Unlike the single-id form, there is no lookup: every id goes to both engines whichever one
     * owns it. The HLS deletion is launched before the fetch call, and a notification is cancelled
     * for each id.
     */
    public final void delete(List<Integer> downloadIds) {
        if (!isFetchActive()) {
            return;
        }
        HlsDownloadManager hls = getHlsManager();
        DeleteDownloadsSuspend deleteTask = new DeleteDownloadsSuspend(downloadIds, hls, null);
        kotlinx.coroutines.b0_2.u(hls.scope, null, 0, deleteTask, 3);
        ((com.tonyodev.fetch2.fetch.c0_2) getFetch()).b(null, downloadIds);
        for (Number number : downloadIds) {
            int downloadId = number.intValue();
            NotificationUtils.cancelDownloadNotification(context, downloadId);
        }
    }

    /**
     * Linear scan returning the first record with a matching id, or null; the deque's iterator
     * tolerates concurrent changes.
     */
    public final DownloadUpdate findDownload(int downloadId) {
        for (DownloadUpdate update : downloads) {
            if (update.getId() == downloadId) {
                return update;
            }
        }
        return null;
    }

    /**
     * A null list means the live deque. Bytes are summed as longs. DOWNLOADING, CONNECTING and
     * STARTED all count as downloading, and any other status counts only toward size. For example,
     * records QUEUED, STARTED and PAUSED give size 3, queued 1, downloading 1, and 0 completed and
     * 0 failed.
     */
    public final DownloadSummary getSummary(List<DownloadUpdate> list) {
        Collection<DownloadUpdate> collection;
        if (list != null) {
            collection = list;
        } else {
            collection = downloads;
        }
        int size = collection.size();
        long downloadedBytes = 0L;
        long totalBytes = 0L;
        int queued = 0;
        int completed = 0;
        int downloading = 0;
        int failed = 0;
        for (DownloadUpdate update : collection) {
            downloadedBytes += update.getDownloadedBytes();
            totalBytes += update.getTotalBytes();
            DownloadStatus status = update.getStatus();
            switch (status) {
                case QUEUED:
                    queued++;
                    continue;
                case DOWNLOADING:
                case CONNECTING:
                case STARTED:
                    downloading++;
                    continue;
                case COMPLETED:
                    completed++;
                    continue;
                case ERROR:
                    failed++;
                    continue;
                default:
                    continue;
            }
        }
        return new DownloadSummary(size, queued, completed, downloading, failed, downloadedBytes, totalBytes);
    }

    /**
     * Synchronized so that concurrent callers cannot each build their own fetch instance; every
     * command method reaches this through isFetchActive.
     */
    public final synchronized hh.e_2 getFetch() {
        com.tonyodev.fetch2.fetch.c0_2 current = this.fetch;
        if (current == null || current.e()) {
            File filesDir = context.getFilesDir();
            // The config is reloaded from disk on every rebuild, so the parallel mode and
            // concurrency limit below always come from the saved file.
            downloadConfig = com.google.android.play.core.assetpacks.q0_2.q(new File(filesDir, "download_config.json"));
            // The cache dir is chosen once. The first non-null external cache dir whose k0 check
            // against the external storage root is false wins; otherwise j0 of the array is tried,
            // and then the internal cache dir.
            if (cacheDir == null) {
                String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
                File[] externalCacheDirs = context.getExternalCacheDirs();
                File file = null;
                for (File candidate : externalCacheDirs) {
                    if (candidate != null
                            && !kotlin.text.q_2.k0(candidate.getAbsolutePath(), storageRoot, false)) {
                        file = candidate;
                        break;
                    }
                }
                if (file == null) {
                    file = (File) kotlin.collections.j_2.j0(externalCacheDirs);
                    if (file == null) {
                        file = context.getCacheDir();
                    }
                }
                cacheDir = file;
            }
            Context applicationContext = context.getApplicationContext();
            hh.j_2 networkType = kh.a_2.a;
            hh.j_2 globalNetworkType = kh.a_2.b;
            lh.j_2 logger = kh.a_2.i;
            hh.g_2 fileServerDownloader = kh.a_2.h;
            String tempDir = vj.b_2.q(applicationContext);
            new lh.a_2(applicationContext, tempDir);
            hh.l_2 prioritySort = kh.a_2.f;
            okhttp3.OkHttpClient client = this.okHttpClient;
            lh.d_2 downloaderType = downloadConfig.isParallelDownload() ? lh.d_2.PARALLEL : lh.d_2.SEQUENTIAL;
            nh.a_2 downloader = new nh.a_2(client, downloaderType);
            int concurrentLimit = downloadConfig.getMaxConcurrentDownloads();
            // A negative limit from the config aborts the build with IllegalArgumentException,
            // leaving the previous fetch reference in place.
            if (concurrentLimit < 0) {
                throw new IllegalArgumentException("Concurrent limit cannot be less than 0");
            }
            String cachePath = cacheDir.getAbsolutePath();
            UriSinkFactory storageResolver = new UriSinkFactory(context, cachePath);
            if (logger instanceof lh.j_2) {
                logger.a = false;
                if (Objects.equals(logger.b, "fetch2")) {
                    logger.b = "LibGlobalFetchLib";
                }
            } else {
                logger.a = false;
            }
            // Built under the namespace "LibGlobalFetchLib"; the downloader mode and the
            // concurrency limit come from the config read above, and storageResolver writes
            // through the chosen cache dir.
            hh.f_2 configuration = new hh.f_2(applicationContext, "LibGlobalFetchLib", concurrentLimit, 2000L,
                    downloader, globalNetworkType, logger, true, true, fileServerDownloader, true, storageResolver,
                    prioritySort, 300000L, true, 3, true);
            hh.d_2.b(configuration);
            (this.fetch = hh.d_2.a(configuration)).a(fetchListener);
        }
        return this.fetch;
    }

    /**
     * Synchronized lazy setup. The shared manager is initialized only if no one has done it yet,
     * but its concurrency is set to 3 and its queue restarted on the first call from this object.
     */
    public final synchronized HlsDownloadManager getHlsManager() {
        if (hlsManager == null) {
            HlsDownloadManager manager = (HlsDownloadManager) HlsDownloadManager.log.getValue();
            if (!manager.initialized) {
                manager.initialized = true;
                Context applicationContext = context.getApplicationContext();
                manager.context = applicationContext;
                manager.initDatabase();
                // initDatabase also loads the saved downloads.
            }
            manager.maxConcurrent = 3;
            manager.startQueued();
            DownloadActions listener = hlsListener;
            ArrayList managerListeners = manager.listeners;
            // The contains check keeps hlsListener from being registered twice on the shared
            // manager, which would double every callback.
            if (!managerListeners.contains(listener)) {
                managerListeners.add(listener);
            }
            hlsManager = manager;
        }
        return hlsManager;
    }

    /**
     * HLS URLs are probed with a placeholder task (id -1, empty name, -1 sizes) whose segment
     * fetcher reports through FileInfoUidSetter; other URLs go through fetchUrl with
     * FileInfoBuilder. Nothing here checks isFetchActive first.
     */
    public final void fetchFileInfo(String fileUid, String url, FileInfoErrorHandler callback) {
        try {
            if (isHlsUrl(url, "", "")) {
                HlsDownloadManager hls = getHlsManager();
                FileInfoUidSetter fileInfoCallback = new FileInfoUidSetter(fileUid, callback);
                Context hlsContext = hls.context;
                kotlinx.coroutines.internal.f_2 hlsScope = hls.scope;
                HlsDownloadTask task = new HlsDownloadTask(hlsContext, -1, "", -1L, -1L, -1L, null, null, hlsScope);
                FileInfoErrorCallback errorCallback = new FileInfoErrorCallback(fileInfoCallback);
                HlsSegmentFetcher fetcher = new HlsSegmentFetcher(task, task.fileName, new URL(url), false,
                        new FetchedCallbackAdapter(errorCallback));
                // The fetcher starts before it is stored as the task's current request, so a very
                // fast callback can run before that field is set.
                fetcher.start();
                task.currentRequest = fetcher;
            } else {
                fetchUrl(url, null, new FileInfoBuilder(callback, url, this, fileUid));
            }
        } catch (Throwable thrown) {
            // Any throwable, including MalformedURLException from new URL, is rethrown unchanged
            // and unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The same callback is wrapped twice, with mode 0 for the result and mode 1 for the error. The
     * request is posted under fetchImpl.j after g(), the same pattern each direct fetch call in
     * this class uses.
     */
    public final void fetchUrl(String url, Map headers, kotlin.jvm.functions.Function3 callback) {
        hh.e_2 fetchInstance = getFetch();
        ResultCallbackWrapper onResult = new ResultCallbackWrapper(callback, 0);
        ResultCallbackWrapper onError = new ResultCallbackWrapper(callback, 1);
        com.tonyodev.fetch2.fetch.c0_2 fetchImpl = (com.tonyodev.fetch2.fetch.c0_2) fetchInstance;
        synchronized (fetchImpl.j) {
            fetchImpl.g();
            fetchImpl.d.c(new com.tonyodev.fetch2.fetch.s(fetchImpl, url, headers, onError, onResult));
        }
    }

    /**
     * Returns without ever calling the listener when fetch is inactive, so callers waiting on the
     * callback get nothing. Otherwise HlsDownloadStarter runs with ReloadDownloadsLambda, which
     * carries every filter and sort argument.
     */
    public final void loadDownloads(boolean reversed, int filterType, int maxResult, SortOrder sortBy,
            DownloadStatus status, int queueStatus, kotlin.jvm.functions.Function2 listener) {
        if (!isFetchActive()) {
            return;
        }
        HlsDownloadManager hls = getHlsManager();
        ReloadDownloadsLambda loadCallback = new ReloadDownloadsLambda(this, listener, reversed, sortBy, filterType,
                maxResult, status, queueStatus);
        new HlsDownloadStarter(hls, loadCallback).start();
    }

    /**
     * Rereads the config file, then pushes the new concurrency limit to fetch if it is active; a
     * negative limit throws while the lock is held. The HLS limit is reset to 3 whatever the
     * config says.
     */
    public final void restoreConfig() {
        downloadConfig = com.google.android.play.core.assetpacks.q0_2.q(
                new File(context.getFilesDir(), "download_config.json"));
        if (isFetchActive()) {
            hh.e_2 fetchInstance = getFetch();
            int concurrentLimit = downloadConfig.getMaxConcurrentDownloads();
            com.tonyodev.fetch2.fetch.c0_2 fetchImpl = (com.tonyodev.fetch2.fetch.c0_2) fetchInstance;
            synchronized (fetchImpl.j) {
                fetchImpl.g();
                if (concurrentLimit < 0) {
                    throw new IllegalArgumentException("Concurrent limit cannot be less than 0");
                }
                fetchImpl.d.e(new com.tonyodev.fetch2.fetch.b0_2(fetchImpl, concurrentLimit));
            }
            HlsDownloadManager hls = getHlsManager();
            hls.maxConcurrent = 3;
            hls.startQueued();
        }
        // Reads the field directly instead of calling getFetch, so this step is skipped when no
        // fetch instance has been built yet.
        com.tonyodev.fetch2.fetch.c0_2 current = this.fetch;
        if (current != null) {
            current.d(new FetchListCallback(this, 0));
        }
        // With notifications disabled, the notification with id 3495 and no tag is cancelled.
        if (!downloadConfig.isNotificationEnabled()) {
            NotificationManagerCompat.from(context).cancel(null, 3495);
        }
    }

    /**
     * A COMPLETED record is not paused; its COMPLETED status is just sent to listeners again.
     * Otherwise fetch gets the pause request with action code 0, and any active HLS task with this
     * id is handled per listener according to its own status.
     */
    public final void pause(int downloadId) {
        if (!isFetchActive()) {
            return;
        }
        DownloadUpdate update = findDownload(downloadId);
        if (update != null) {
            DownloadStatus status = update.getStatus();
            DownloadStatus completed = DownloadStatus.COMPLETED;
            if (status != completed) {
                hh.e_2 fetchInstance = getFetch();
                int id = update.getId();
                com.tonyodev.fetch2.fetch.c0_2 fetchImpl = (com.tonyodev.fetch2.fetch.c0_2) fetchInstance;
                List ids = ListUtils.listOf(id);
                com.tonyodev.fetch2.fetch.c_2 action = new com.tonyodev.fetch2.fetch.c_2(0, null, null);
                synchronized (fetchImpl.j) {
                    fetchImpl.g();
                    fetchImpl.d.e(new com.tonyodev.fetch2.fetch.t_2(ids, fetchImpl, action));
                }
                HlsDownloadManager hls = getHlsManager();
                HlsDownloadTask task = null;
                for (Object item : hls.activeTasks) {
                    HlsDownloadTask candidate = (HlsDownloadTask) item;
                    if (candidate.downloadId == downloadId) {
                        task = candidate;
                        break;
                    }
                }
                // Dispatch by HLS task status: running states pause the task, COMPLETED refreshes
                // file info, ERROR reports a failure, QUEUED requeues, ADDED and CANCELLED resend
                // the same status, and DELETED and REMOVED drop the record. Any other status is
                // reported as PAUSED.
                if (task != null) {
                    for (DownloadActions listener : hls.listeners) {
                        DownloadStatus taskStatus = task.status;
                        switch (taskStatus) {
                            case COMPLETED:
                                listener.updateFileInfo(downloadId, null, null);
                                continue;
                            case STARTED:
                            case CONNECTING:
                            case DOWNLOADING:
                                task.pause();
                                continue;
                            case ERROR:
                                listener.fail(new Exception("Unknown error"), downloadId);
                                continue;
                            case ADDED:
                                {
                                    DownloadManagerImpl manager = listener.manager;
                                    DownloadUpdate found = manager.findDownload(downloadId);
                                    if (found != null) {
                                        notifyListeners(manager, DownloadStatus.ADDED, found);
                                        // The summary notification is refreshed after each status
                                        // broadcast so its counts match the new status.
                                        persistDownloads(manager);
                                    }
                                    continue;
                                }
                            case QUEUED:
                                listener.requeue(downloadId);
                                continue;
                            case CANCELLED:
                                {
                                    DownloadManagerImpl manager = listener.manager;
                                    DownloadUpdate found = manager.findDownload(downloadId);
                                    if (found != null) {
                                        notifyListeners(manager, DownloadStatus.CANCELLED, found);
                                        persistDownloads(manager);
                                    }
                                    continue;
                                }
                            case DELETED:
                                updateDownloadStatus(listener.manager, downloadId, DownloadStatus.DELETED);
                                continue;
                            case REMOVED:
                                updateDownloadStatus(listener.manager, downloadId, DownloadStatus.REMOVED);
                                continue;
                            default:
                                {
                                    DownloadManagerImpl manager = listener.manager;
                                    DownloadUpdate found = manager.findDownload(downloadId);
                                    if (found != null) {
                                        notifyListeners(listener.manager, DownloadStatus.PAUSED, found);
                                        persistDownloads(manager);
                                    }
                                    continue;
                                }
                        }
                    }
                }
                return;
            }
            notifyListeners(this, completed, update);
        }
    }

    /**
     * Unknown ids are ignored. A found id is cancelled in fetch with action code 3, its HLS task
     * is refreshed, and its notification is cancelled.
     */
    public final void cancel(int downloadId) {
        if (!isFetchActive()) {
            return;
        }
        DownloadUpdate update = findDownload(downloadId);
        if (update != null) {
            hh.e_2 fetchInstance = getFetch();
            int id = update.getId();
            com.tonyodev.fetch2.fetch.c0_2 fetchImpl = (com.tonyodev.fetch2.fetch.c0_2) fetchInstance;
            List ids = ListUtils.listOf(id);
            fetchImpl.f(new com.tonyodev.fetch2.fetch.c_2(3, null, null), ids);
            getHlsManager().refreshTask(update.getId());
            NotificationUtils.cancelDownloadNotification(context, downloadId);
        }
    }

    /**
     * No lookup is done: fetch is told first, then a coroutine cancels the same ids in HLS, and a
     * notification is cancelled for each id.
     */
    public final void cancel(List<Integer> downloadIds) {
        if (!isFetchActive()) {
            return;
        }
        ((com.tonyodev.fetch2.fetch.c0_2) getFetch()).f(null, downloadIds);
        HlsDownloadManager hls = getHlsManager();
        CancelDownloadsAction cancelTask = new CancelDownloadsAction(downloadIds, hls, null);
        kotlinx.coroutines.b0_2.u(hls.scope, null, 0, cancelTask, 3);
        for (Number number : downloadIds) {
            int downloadId = number.intValue();
            NotificationUtils.cancelDownloadNotification(context, downloadId);
        }
    }

    /**
     * HLS records are renamed only when a COMPLETED queue entry with this uid exists and its file
     * is on disk; otherwise the method returns and the callback is never called.
     */
    public final void move(int downloadId, String newFile, DownloadChangeHandler callback) {
        if (!isFetchActive()) {
            return;
        }
        DownloadUpdate update = findDownload(downloadId);
        if (update == null) {
            return;
        }
        String oldPath = update.getPath();
        String url = update.getUrl();
        String path = update.getPath();
        String mimeType = update.getMimeType();
        if (isHlsUrl(url, path, mimeType == null ? "" : mimeType)) {
            HlsDownloadManager hls = getHlsManager();
            RenameResultHandler renameCallback = new RenameResultHandler(callback, update, this, downloadId, newFile,
                    oldPath);
            HlsDownload entity = null;
            for (Object item : hls.queue) {
                HlsDownload candidate = (HlsDownload) item;
                if (candidate.uid == downloadId && candidate.getDownloadStatus() == DownloadStatus.COMPLETED) {
                    entity = candidate;
                    break;
                }
            }
            if (entity != null) {
                String filePath = entity.downloadFile;
                File file = new File(filePath);
                if (file.exists()) {
                    kotlinx.coroutines.b0_2.u(hls.scope, null, 0,
                            new RenameDownloadAction(newFile, hls, entity, renameCallback, file, null), 3);
                    return;
                }
            }
            return;
        }
        // Fetch receives only the last path segment as the new name, so "/storage/Movies/a.mp4"
        // becomes "a.mp4"; the full newFile goes only to the callbacks.
        String name = new File(newFile).getName();
        hh.e_2 fetchInstance = getFetch();
        RenameCallback onSuccess = new RenameCallback(name, newFile, this, oldPath, callback, update,
                downloadId);
        RenameErrorCallback onError = new RenameErrorCallback(downloadId, this, update, newFile, callback);
        com.tonyodev.fetch2.fetch.c0_2 fetchImpl = (com.tonyodev.fetch2.fetch.c0_2) fetchInstance;
        synchronized (fetchImpl.j) {
            fetchImpl.g();
            fetchImpl.d.e(new com.tonyodev.fetch2.fetch.w_2(fetchImpl, downloadId, name, onSuccess, onError));
        }
    }

    /**
     * Completed records just have COMPLETED sent again. Any other record is resumed in fetch with
     * action code 2 and also enqueued in HLS, since only one engine owns the id.
     */
    public final void resume(int downloadId) {
        if (!isFetchActive()) {
            return;
        }
        DownloadUpdate update = findDownload(downloadId);
        if (update != null) {
            DownloadStatus status = update.getStatus();
            DownloadStatus completed = DownloadStatus.COMPLETED;
            if (status == completed) {
                notifyListeners(this, completed, update);
            } else {
                hh.e_2 fetchInstance = getFetch();
                int id = update.getId();
                com.tonyodev.fetch2.fetch.c0_2 fetchImpl = (com.tonyodev.fetch2.fetch.c0_2) fetchInstance;
                List ids = ListUtils.listOf(id);
                com.tonyodev.fetch2.fetch.c_2 action = new com.tonyodev.fetch2.fetch.c_2(2, null, null);
                synchronized (fetchImpl.j) {
                    fetchImpl.g();
                    fetchImpl.d.e(new com.tonyodev.fetch2.fetch.z_2(ids, fetchImpl, action));
                }
                getHlsManager().enqueueById(update.getId());
            }
        }
    }

    /**
     * The HLS path is taken only when the record is found and its URL, path or MIME type marks it
     * as HLS. The callback is invoked with null right after enqueueing, without waiting for the
     * download.
     */
    public final void retry(int downloadId) {
        if (!isFetchActive()) {
            return;
        }
        DownloadUpdate update = findDownload(downloadId);
        if (update != null) {
            String url = update.getUrl();
            String path = update.getPath();
            String mimeType = update.getMimeType();
            if (isHlsUrl(url, path, mimeType == null ? "" : mimeType)) {
                HlsDownloadManager hls = getHlsManager();
                CompletionHandler retryCallback = new CompletionHandler(this, downloadId, update);
                hls.enqueueById(downloadId);
                retryCallback.invoke(null);
                return;
            }
        }
        // Reached for plain-file records and also for ids missing from the deque, in which case
        // DownloadCompletionHandler receives a null update.
        hh.e_2 fetchInstance = getFetch();
        DownloadCompletionHandler retryCallback = new DownloadCompletionHandler(this, downloadId, update);
        com.tonyodev.fetch2.fetch.c0_2 fetchImpl = (com.tonyodev.fetch2.fetch.c0_2) fetchInstance;
        synchronized (fetchImpl.j) {
            fetchImpl.g();
            fetchImpl.d.e(new com.tonyodev.fetch2.fetch.q_2(fetchImpl, downloadId, retryCallback));
        }
    }

    public final boolean isFetchActive() {
        // Calls getFetch, so asking this question can build a fresh fetch instance and reload the
        // config as a side effect.
        return !((com.tonyodev.fetch2.fetch.c0_2) getFetch()).e();
    }

    /** Instance form of {@link #notifyListeners(DownloadManagerImpl, DownloadStatus, DownloadUpdate)}. */
    public final void notifyListeners(DownloadStatus status, DownloadUpdate update) {
        notifyListeners(this, status, update);
    }

    /** Instance form of {@link #persistDownloads(DownloadManagerImpl)}. */
    public final void persistDownloads() {
        persistDownloads(this);
    }

    /** Instance form of {@link #updateDownloadStatus(DownloadManagerImpl, int, DownloadStatus)}. */
    public final void notifyStatus(int downloadId, DownloadStatus status) {
        updateDownloadStatus(this, downloadId, status);
    }

    /** Instance form of {@link #resolveFileName(DownloadManagerImpl, String, Map)}. */
    public final String resolveFileName(String url, Map headers) {
        return resolveFileName(this, url, headers);
    }

    /** Instance form of {@link #getContentType(DownloadManagerImpl, Map)}. */
    public final String getContentType(Map headers) {
        return getContentType(this, headers);
    }

    /** Same as {@link #getDownloadPath(hh.a_2)}. */
    public final String getFilePath(hh.a_2 download) {
        return getDownloadPath(download);
    }

    /** Same as {@link #getHlsManager()}. */
    public final HlsDownloadManager getHlsDownloader() {
        return getHlsManager();
    }

    /** Instance form of the loader with the common defaults (mask 56). */
    public final void loadDownloadsWithDefaults(boolean showSummary, int page, int pageSize,
            kotlin.jvm.functions.Function2 listener) {
        // The argument named page is passed as filterType and pageSize as maxResult.
        loadDownloadsWithDefaults(this, showSummary, page, pageSize, listener, 56);
    }

    /**
     * The extras a plain-file download is stored with; the list loader reads them back under the
     * same keys.
     */
    public final com.tonyodev.fetch2core.Extras toExtras(com.code.app.downloader.model.DownloadData data) {
        // Missing optional strings are stored as empty strings. The uid and title go through
        // String.valueOf, so a null title is stored as the text "null".
        com.tonyodev.fetch2core.MutableExtras extras = new com.tonyodev.fetch2core.MutableExtras();
        extras.putString("data_uid", String.valueOf(data.getDataUid()));
        extras.putString("data_title", String.valueOf(data.getTitle()));
        extras.putString("data_thumb", data.getThumb() == null ? "" : data.getThumb());
        extras.putString("data_group_uid", data.getDataGroupUid() == null ? "" : data.getDataGroupUid());
        extras.putString("data_group_title", data.getDataGroupTitle() == null ? "" : data.getDataGroupTitle());
        extras.putString("data_metadata", data.getMetadata() == null ? "" : data.getMetadata());
        extras.putString("data_original_url", data.getDownloadOriginalUrl() == null ? "" : data.getDownloadOriginalUrl());
        extras.putBoolean("data_is_video", data.isVideo());
        extras.putBoolean("data_is_image", data.isImage());
        extras.putString("data_mime_type", data.getMimeType() == null ? "" : data.getMimeType());
        // The download file is stored under the folder-path key that getDownloadPath reads back.
        extras.putString("data_file_folder_path", data.getDownloadFile() == null ? "" : data.getDownloadFile());
        // A missing creation date falls back to the current time.
        extras.putLong("data_created_at", data.getCreatedAt() == null ? System.currentTimeMillis() : data.getCreatedAt().getTime());
        return extras;
    }

    /** Same as {@link #isFetchActive()}. */
    public final boolean isInitialized() {
        return isFetchActive();
    }

    /**
     * Reloads every download and tells the callback whether none is still queued or running.
     */
    @Override
    public final void checkAllFinished(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
        // Asks for every record in unreversed order; when fetch is inactive, loadDownloads returns
        // early and the callback never runs.
        loadDownloadsWithDefaults(this, false, 0, Integer.MAX_VALUE, new ActiveDownloadCheck(callback, this), 56);
    }

    /**
     * The unchecked cast to T is erased, so the original checked exception is thrown as is without
     * being declared. The RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
