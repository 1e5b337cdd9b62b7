/*
 * Runs each public command by passing it to post(), which throws once the instance is closed, and
 * otherwise queues it on the command thread. A command that changes records edits the downloads
 * map while holding that map's monitor and saves the store. It then sends listener events and
 * results to the main thread outside the lock and calls startQueued. startQueued reserves a slot
 * by putting a null thread under the id in activeThreads, then hands runDownload to the cached
 * pool, where the worker claims the slot with its own thread. stillActive is the check a worker
 * makes after each read, so pausing, removing or closing (which change that entry or the status)
 * makes it quit before writing the next buffer.
 */
package com.tonyodev.fetch2.fetch;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2.database.d_2;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.Func;
import com.tonyodev.fetch2core.HandlerWrapper;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import engine.OutputSink;
import engine.SinkFactory;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Stand-in for Fetch2's {@code com.tonyodev.fetch2.fetch.FetchImpl} (Fetch2 is not served): a small
 * working downloader. Commands run in order on one background thread ({@link #handlerWrapper});
 * each download is fetched over OkHttp in one stream (resuming with a Range request), written
 * through the configured storage resolver, and up to the concurrent limit run at once, higher
 * priority first. Records are kept in a JSON file named after the namespace in the app's files
 * folder, so they survive a restart. Results, errors and listener events are delivered on the
 * main thread.
 */
public class FetchImpl implements Fetch {

    private static final int BUFFER_SIZE = 8192;

    public final Object lock = new Object();
    public final HandlerWrapper handlerWrapper;

    private final FetchConfiguration fetchConfiguration;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService downloadExecutor = Executors.newCachedThreadPool();
    private final Map<Integer, d_2> downloads = new LinkedHashMap<>();
    private final Map<Integer, Thread> activeThreads = new LinkedHashMap<>();
    private final CopyOnWriteArraySet<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private final File storeFile;
    private volatile int concurrentLimit;
    private volatile boolean closed;

    public FetchImpl(FetchConfiguration fetchConfiguration) {
        this.fetchConfiguration = fetchConfiguration;
        this.concurrentLimit = fetchConfiguration.getConcurrentLimit();
        this.handlerWrapper = new HandlerWrapper(fetchConfiguration.getNamespace());
        Context context = fetchConfiguration.getAppContext();
        this.storeFile = context != null
                ? new File(context.getFilesDir(), fetchConfiguration.getNamespace() + "_downloads.json") : null;
        handlerWrapper.post(() -> {
            synchronized (downloads) {
                loadStore();
                // Downloads cut off by the last shutdown are queued again.
                for (d_2 info : downloads.values()) {
                    if (info.getStatus() == Status.DOWNLOADING) {
                        info.setStatus(Status.QUEUED);
                    }
                }
            }
            startQueued();
        });
    }

    // ---- lifecycle ----

    @Override
    public boolean isClosed() {
        return closed;
    }

    public void throwExceptionIfClosed() {
        if (closed) {
            throw new IllegalStateException("This fetch instance has been closed. Create a new instance.");
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
        }
        synchronized (downloads) {
            for (Thread thread : activeThreads.values()) {
                thread.interrupt();
            }
            for (d_2 info : downloads.values()) {
                if (info.getStatus() == Status.DOWNLOADING) {
                    info.setStatus(Status.QUEUED);
                }
            }
            saveStore();
        }
        listeners.clear();
        handlerWrapper.close();
        downloadExecutor.shutdownNow();
    }

    @Override
    public FetchConfiguration getFetchConfiguration() {
        return fetchConfiguration;
    }

    @Override
    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setDownloadConcurrentLimit(int downloadConcurrentLimit) {
        if (downloadConcurrentLimit < 0) {
            throw new IllegalArgumentException("Concurrent limit cannot be less than 0");
        }
        concurrentLimit = downloadConcurrentLimit;
        startQueued();
    }

    // ---- commands (each posted to the command thread) ----

    @Override
    public void enqueue(Request request, Func<? super Request> func, Func<? super Error> func2) {
        post(() -> {
            Error error = enqueueNow(request);
            if (error == null) {
                deliver(func, request);
                startQueued();
            } else {
                deliver(func2, error);
            }
        });
    }

    @Override
    public void getDownloads(Func<? super List<Download>> func) {
        post(() -> deliver(func, snapshot()));
    }

    @Override
    public void pause(List<Integer> ids, Func<? super List<Download>> func, Func<? super Error> func2) {
        // These pause, resume, remove and delete commands never call func2, so a command that
        // throws on the command thread reports nothing; Fetch2 catches the failure and passes its
        // error to func2.
        post(() -> deliver(func, pauseNow(ids)));
    }

    @Override
    public void resume(List<Integer> ids, Func<? super List<Download>> func, Func<? super Error> func2) {
        post(() -> deliver(func, resumeNow(ids)));
    }

    @Override
    public void retry(int id, Func<? super Download> func, Func<? super Error> func2) {
        post(() -> {
            d_2 info = retryNow(id);
            if (info != null) {
                deliver(func, info);
            } else {
                deliver(func2, Error.DOWNLOAD_NOT_FOUND);
            }
        });
    }

    /** Stops the downloads and drops their records; their files stay. */
    @Override
    public void remove(List<Integer> ids, Func<? super List<Download>> func, Func<? super Error> func2) {
        post(() -> deliver(func, stopNow(ids, Status.REMOVED, true, false)));
    }

    @Override
    public void delete(List<Integer> ids, Func<? super List<Download>> func, Func<? super Error> func2) {
        post(() -> deliver(func, stopNow(ids, Status.DELETED, true, true)));
    }

    @Override
    public void replaceExtras(int id, Extras extras, Func<? super Download> func, Func<? super Error> func2) {
        post(() -> {
            d_2 info;
            synchronized (downloads) {
                info = downloads.get(id);
                if (info != null) {
                    info.getRequest().setExtras(extras);
                    saveStore();
                }
            }
            if (info != null) {
                deliver(func, info);
            } else {
                deliver(func2, Error.DOWNLOAD_NOT_FOUND);
            }
        });
    }

    @Override
    public void renameCompletedDownloadFile(int id, String newFileName, Func<? super Download> func,
            Func<? super Error> func2) {
        post(() -> {
            Object result = renameNow(id, newFileName);
            if (result instanceof Error) {
                deliver(func2, (Error) result);
            } else {
                deliver(func, (Download) result);
            }
        });
    }

    @Override
    public void getServerResponse(String url, Map<String, String> headers, Func<? super Downloader.Response> func,
            Func<? super Error> func2) {
        downloadExecutor.execute(() -> {
            Downloader.ServerRequest request = new Downloader.ServerRequest(url.hashCode(), url,
                    headers != null ? headers : Collections.emptyMap(), "", "GET");
            try (Response response = httpDownloader().execute(request, 0L)) {
                ResponseBody body = response.body();
                long length = body != null ? body.contentLength() : -1L;
                Downloader.Response result = new Downloader.Response(response.code(), response.isSuccessful(),
                        length, response.headers().toMultimap(), request);
                if (response.isSuccessful()) {
                    deliver(func, result);
                } else {
                    deliver(func2, httpError(response.code()));
                }
            } catch (Throwable throwable) {
                deliver(func2, errorOf(throwable));
            }
        });
    }

    /** Pauses every queued or running download. */
    public void pauseAll(Func<? super List<Download>> func) {
        post(() -> deliver(func, pauseNow(allIds())));
    }

    /** Resumes every paused download. */
    public void resumeAll(Func<? super List<Download>> func) {
        post(() -> deliver(func, resumeNow(allIds())));
    }

    // ---- command bodies (command thread) ----

    protected List<Integer> allIds() {
        synchronized (downloads) {
            return new ArrayList<>(downloads.keySet());
        }
    }

    protected List<Download> snapshot() {
        synchronized (downloads) {
            return new ArrayList<>(downloads.values());
        }
    }

    private Error enqueueNow(Request request) {
        d_2 info;
        synchronized (downloads) {
            d_2 existing = downloads.get(request.getId());
            Request toAdd = request;
            if (existing != null) {
                EnqueueAction action = request.getEnqueueAction();
                if (action == EnqueueAction.DO_NOT_ENQUEUE_IF_EXISTING) {
                    return Error.REQUEST_ALREADY_EXIST;
                }
                if (action == EnqueueAction.INCREMENT_FILE_NAME) {
                    toAdd = incrementedRequest(request);
                } else if (action == EnqueueAction.UPDATE_ACCORDINGLY && existing.getStatus() != Status.FAILED
                        && existing.getStatus() != Status.CANCELLED) {
                    // Kept as it is: an existing download carries on where it is.
                    return null;
                } else {
                    stopThread(existing.getId());
                    downloads.remove(existing.getId());
                }
            }
            info = new d_2(fetchConfiguration.getNamespace(), toAdd);
            info.setStatus(toAdd.getDownloadOnEnqueue() ? Status.QUEUED : Status.ADDED);
            downloads.put(info.getId(), info);
            saveStore();
        }
        notifyListeners(listener -> listener.onAdded(info));
        if (info.getStatus() == Status.QUEUED) {
            notifyListeners(listener -> listener.onQueued(info, false));
        }
        return null;
    }

    /** The request under the first free "name (n).ext" file name. */
    private Request incrementedRequest(Request request) {
        String file = request.getFile();
        int dot = file.lastIndexOf('.');
        int slash = file.lastIndexOf('/');
        String base = dot > slash ? file.substring(0, dot) : file;
        String extension = dot > slash ? file.substring(dot) : "";
        int counter = 1;
        String candidate;
        do {
            candidate = base + " (" + counter++ + ")" + extension;
        } while (new File(candidate).exists() || containsFile(candidate));
        Request copy = new Request(request.getUrl(), candidate);
        copy.setPriority(request.getPriority());
        copy.setNetworkType(request.getNetworkType());
        copy.setExtras(request.getExtras());
        copy.setDownloadOnEnqueue(request.getDownloadOnEnqueue());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            copy.addHeader(header.getKey(), header.getValue());
        }
        return copy;
    }

    private boolean containsFile(String file) {
        for (d_2 info : downloads.values()) {
            if (file.equals(info.getFile())) {
                return true;
            }
        }
        return false;
    }

    List<Download> pauseNow(List<Integer> ids) {
        List<Download> changed = new ArrayList<>();
        synchronized (downloads) {
            for (Integer id : ids) {
                d_2 info = downloads.get(id);
                if (info != null && (info.getStatus() == Status.DOWNLOADING || info.getStatus() == Status.QUEUED
                        || info.getStatus() == Status.ADDED)) {
                    info.setStatus(Status.PAUSED);
                    stopThread(id);
                    changed.add(info);
                }
            }
            saveStore();
        }
        for (Download download : changed) {
            notifyListeners(listener -> listener.onPaused(download));
        }
        startQueued();
        return changed;
    }

    List<Download> resumeNow(List<Integer> ids) {
        List<Download> changed = new ArrayList<>();
        synchronized (downloads) {
            for (Integer id : ids) {
                d_2 info = downloads.get(id);
                if (info != null && (info.getStatus() == Status.PAUSED || info.getStatus() == Status.ADDED)) {
                    info.setStatus(Status.QUEUED);
                    changed.add(info);
                }
            }
            saveStore();
        }
        for (Download download : changed) {
            notifyListeners(listener -> listener.onResumed(download));
            notifyListeners(listener -> listener.onQueued(download, false));
        }
        startQueued();
        return changed;
    }

    private d_2 retryNow(int id) {
        d_2 info;
        synchronized (downloads) {
            info = downloads.get(id);
            if (info == null) {
                return null;
            }
            if (info.getStatus() == Status.FAILED || info.getStatus() == Status.CANCELLED
                    || info.getStatus() == Status.PAUSED) {
                info.setStatus(Status.QUEUED);
                info.setError(Error.NONE);
                saveStore();
            } else {
                return info;
            }
        }
        notifyListeners(listener -> listener.onQueued(info, false));
        startQueued();
        return info;
    }

    private List<Download> stopNow(List<Integer> ids, Status status, boolean dropRecord, boolean deleteFile) {
        List<Download> changed = new ArrayList<>();
        synchronized (downloads) {
            for (Integer id : ids) {
                d_2 info = downloads.get(id);
                if (info == null) {
                    continue;
                }
                info.setStatus(status);
                stopThread(id);
                if (dropRecord) {
                    downloads.remove(id);
                }
                changed.add(info);
            }
            saveStore();
        }
        for (Download download : changed) {
            if (deleteFile) {
                deleteOutput(download.getFile());
            }
            if (status == Status.REMOVED) {
                notifyListeners(listener -> listener.onRemoved(download));
            } else {
                notifyListeners(listener -> listener.onDeleted(download));
            }
        }
        startQueued();
        return changed;
    }

    private Object renameNow(int id, String newFileName) {
        synchronized (downloads) {
            d_2 info = downloads.get(id);
            if (info == null) {
                return Error.DOWNLOAD_NOT_FOUND;
            }
            if (info.getStatus() != Status.COMPLETED) {
                return Error.INVALID_STATUS;
            }
            String file = info.getFile();
            File source = localFile(file);
            String renamed;
            try {
                if (source == null) {
                    Context context = fetchConfiguration.getAppContext();
                    Uri uri = DocumentsContract.renameDocument(context.getContentResolver(), Uri.parse(file),
                            new File(newFileName).getName());
                    if (uri == null) {
                        return Error.FAILED_TO_RENAME_FILE;
                    }
                    renamed = uri.toString();
                } else {
                    File target = new File(newFileName).isAbsolute() ? new File(newFileName)
                            : new File(source.getParentFile(), newFileName);
                    if (target.exists() || !source.renameTo(target)) {
                        return Error.FAILED_TO_RENAME_FILE;
                    }
                    // The record keeps the form it had: a path, or a file: URI.
                    renamed = file.startsWith("file:") ? Uri.fromFile(target).toString() : target.getAbsolutePath();
                }
            } catch (Throwable throwable) {
                return Error.FAILED_TO_RENAME_FILE.withThrowable(throwable);
            }
            info.setFile(renamed);
            saveStore();
            return info;
        }
    }

    // ---- the download itself ----

    /** Starts queued downloads while fewer than the limit are running, highest priority first. */
    protected void startQueued() {
        if (closed) {
            return;
        }
        synchronized (downloads) {
            // This stub never looks at a request's network type, so queued downloads start on any
            // connection and onQueued always reports that the download is not waiting on the
            // network; Fetch2 holds a download back until its network type is available.
            List<d_2> queued = new ArrayList<>();
            for (d_2 info : downloads.values()) {
                if (info.getStatus() == Status.QUEUED && !activeThreads.containsKey(info.getId())) {
                    queued.add(info);
                }
            }
            queued.sort((a, b) -> priorityRank(b.getPriority()) - priorityRank(a.getPriority()));
            for (d_2 info : queued) {
                if (activeThreads.size() >= concurrentLimit) {
                    break;
                }
                info.setStatus(Status.DOWNLOADING);
                activeThreads.put(info.getId(), null);
                downloadExecutor.execute(() -> runDownload(info));
            }
        }
    }

    private static int priorityRank(Priority priority) {
        return priority == Priority.HIGH ? 2 : priority == Priority.NORMAL ? 1 : 0;
    }

    private void stopThread(int id) {
        Thread thread = activeThreads.remove(id);
        if (thread != null) {
            thread.interrupt();
        }
    }

    private boolean stillActive(d_2 info) {
        synchronized (downloads) {
            return !closed && info.getStatus() == Status.DOWNLOADING && downloads.get(info.getId()) == info
                    && activeThreads.get(info.getId()) == Thread.currentThread();
        }
    }

    private void runDownload(d_2 info) {
        synchronized (downloads) {
            if (!activeThreads.containsKey(info.getId()) || info.getStatus() != Status.DOWNLOADING) {
                return;
            }
            activeThreads.put(info.getId(), Thread.currentThread());
        }
        notifyListeners(listener -> listener.onStarted(info));
        int attempts = 0;
        while (true) {
            Throwable failure = null;
            Error error = null;
            try {
                error = transfer(info);
            } catch (Throwable throwable) {
                failure = throwable;
            }
            if (!stillActive(info)) {
                return;
            }
            if (error == null && failure == null) {
                synchronized (downloads) {
                    activeThreads.remove(info.getId());
                    if (info.getTotal() < 0L) {
                        info.setTotal(info.getDownloaded());
                    }
                    info.setStatus(Status.COMPLETED);
                    info.setEtaInMilliSeconds(0L);
                    info.setDownloadedBytesPerSecond(0L);
                    saveStore();
                }
                notifyListeners(listener -> listener.onCompleted(info));
                break;
            }
            Error failed = error != null ? error : errorOf(failure);
            if (failure != null && attempts++ < fetchConfiguration.getMaxAutoRetryAttempts()) {
                continue;
            }
            Throwable cause = failure;
            synchronized (downloads) {
                activeThreads.remove(info.getId());
                info.setStatus(Status.FAILED);
                info.setError(failed);
                saveStore();
            }
            notifyListeners(listener -> listener.onError(info, failed, cause));
            break;
        }
        startQueued();
    }

    /** Fetches the rest of the download into its output; returns the error, or null when done. */
    private Error transfer(d_2 info) throws IOException {
        // This stub always reads the whole remaining range as one stream; Fetch2 can also split a
        // download into parallel ranges when its downloader asks for that.
        long start = info.getDownloaded();
        Downloader.ServerRequest request = new Downloader.ServerRequest(info.getId(), info.getUrl(),
                info.getHeaders(), info.getFile(), "GET");
        try (Response response = httpDownloader().execute(request, start)) {
            if (!response.isSuccessful()) {
                return httpError(response.code());
            }
            if (start > 0L && response.code() != 206) {
                // The server ignored the range: start over.
                start = 0L;
                info.setDownloaded(0L);
            }
            ResponseBody body = response.body();
            if (body == null) {
                return Error.REQUEST_NOT_SUCCESSFUL;
            }
            long length = body.contentLength();
            info.setTotal(length >= 0L ? start + length : -1L);
            SinkFactory resolver = fetchConfiguration.getStorageResolver();
            if (resolver == null) {
                resolver = new SinkFactory(fetchConfiguration.getAppContext(), null);
            }
            OutputSink sink = resolver.create(request);
            if (sink == null) {
                return Error.FILE_NOT_CREATED;
            }
            try (InputStream input = body.byteStream()) {
                sink.seekTo(start);
                byte[] buffer = new byte[BUFFER_SIZE];
                long interval = Math.max(fetchConfiguration.getProgressReportingIntervalMillis(), 100L);
                long lastReport = System.currentTimeMillis();
                long lastBytes = info.getDownloaded();
                int read;
                while ((read = input.read(buffer)) != -1) {
                    if (!stillActive(info)) {
                        return null;
                    }
                    sink.write2(buffer, read);
                    info.setDownloaded(info.getDownloaded() + read);
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= interval) {
                        long bytesPerSecond = (info.getDownloaded() - lastBytes) * 1000L / (now - lastReport);
                        info.setDownloadedBytesPerSecond(bytesPerSecond);
                        long total = info.getTotal();
                        long eta = total > 0L && bytesPerSecond > 0L
                                ? (total - info.getDownloaded()) * 1000L / bytesPerSecond : -1L;
                        info.setEtaInMilliSeconds(eta);
                        lastReport = now;
                        lastBytes = info.getDownloaded();
                        notifyListeners(listener -> listener.onProgress(info, eta, bytesPerSecond));
                    }
                }
                sink.flush();
            } finally {
                sink.close();
            }
        }
        return null;
    }

    private nh.a_2 httpDownloader() {
        Downloader downloader = fetchConfiguration.getHttpDownloader();
        return downloader instanceof nh.a_2 ? (nh.a_2) downloader : new nh.a_2((OkHttpClient) null, lh.d_2.SEQUENTIAL);
    }

    private static Error httpError(int code) {
        Error error = code == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL;
        return error.withThrowable(new IOException("HTTP " + code));
    }

    private static Error errorOf(Throwable throwable) {
        Error error;
        if (throwable instanceof UnknownHostException) {
            error = Error.UNKNOWN_HOST;
        } else if (throwable instanceof SocketTimeoutException) {
            error = Error.CONNECTION_TIMED_OUT;
        } else if (throwable instanceof SecurityException) {
            error = Error.WRITE_PERMISSION_DENIED;
        } else {
            error = Error.UNKNOWN;
        }
        return error.withThrowable(throwable);
    }

    /** The local file that a record's path or file: URI names; null for a content URI. */
    private static File localFile(String file) {
        if (file.startsWith("content://")) {
            return null;
        }
        return new File(file.startsWith("file:") ? Uri.parse(file).getPath() : file);
    }

    private void deleteOutput(String file) {
        try {
            File local = localFile(file);
            if (local == null) {
                Context context = fetchConfiguration.getAppContext();
                DocumentsContract.deleteDocument(context.getContentResolver(), Uri.parse(file));
            } else {
                local.delete();
            }
        } catch (Throwable ignored) {
            // A file that is already gone or cannot be reached stays as it is.
        }
    }

    // ---- delivery ----

    private void post(Runnable command) {
        synchronized (lock) {
            throwExceptionIfClosed();
            handlerWrapper.post(command);
        }
    }

    private <T> void deliver(Func<? super T> func, T result) {
        if (func != null) {
            uiHandler.post(() -> func.call(result));
        }
    }

    private interface ListenerCall {
        void on(FetchListener listener);
    }

    private void notifyListeners(ListenerCall call) {
        for (FetchListener listener : listeners) {
            uiHandler.post(() -> call.on(listener));
        }
    }

    // ---- the record file ----

    private void loadStore() {
        // This stub keeps its records in a Gson file; Fetch2 keeps them in an SQLite database
        // through Room.
        if (storeFile == null || !storeFile.exists()) {
            return;
        }
        try (Reader reader = new FileReader(storeFile)) {
            List<d_2> stored = new Gson().fromJson(reader, new TypeToken<List<d_2>>() {
            }.getType());
            if (stored != null) {
                for (d_2 info : stored) {
                    downloads.put(info.getId(), info);
                }
            }
        } catch (Throwable ignored) {
            // An unreadable record file starts an empty list.
        }
    }

    private void saveStore() {
        if (storeFile == null) {
            return;
        }
        try (Writer writer = new FileWriter(storeFile)) {
            new Gson().toJson(new ArrayList<DownloadInfo>(downloads.values()), writer);
        } catch (Throwable ignored) {
            // The list stays in memory; the next change writes it again.
        }
    }
}
