/*
 * Turns download commands, each a subtype of ConfigLoadedEvent, into calls on the
 * DownloadManagerImpl that attach() obtains. The constructor attaches at once: it stores the
 * manager, registers a single ManagerListener and runs any queued commands. dispatch() queues
 * commands only while the processor is not attached, and once detach() has set released every
 * command is ignored. Results come back through per-command handler objects and the listener.
 * Commands that load, save, start, resume or retry downloads also call
 * DownloadHelper.enqueueDownloadWork, and the lock orders detach() against the draining of the
 * pending queue.
 */
package com.code.app.downloader;

import app.download.helpers.DownloadHelper;

import android.content.Context;
import android.os.DeadObjectException;
import android.text.TextUtils;

import app.download.action.AddUrl;
import app.download.action.CancelAll;
import app.download.action.CancelTask;
import app.download.action.RemoveTasks;
import app.download.action.ConfigLoadedEvent;
import app.download.action.DeleteAll;
import app.download.action.DeleteTask;
import app.download.action.ReplaceDownloads;
import app.download.action.PauseAll;
import app.download.action.PauseTask;
import app.download.action.RemoveDownloads;
import app.download.action.QueryPage;
import app.download.action.RefreshAll;
import app.download.action.RenameFile;
import app.download.action.ResetState;
import app.download.action.ResumeAll;
import app.download.action.StartTask;
import app.download.action.SelectTasks;
import app.download.action.RetryTask;
import app.download.action.SetSelection;
import app.download.action.SaveDownload;

import com.code.app.downloader.manager.DownloadFileTask;
import com.code.app.downloader.manager.DownloadManager2;
import com.code.app.downloader.manager.DownloadManagerExtensions;
import com.code.app.downloader.manager.DownloadManagerImpl;
import com.code.app.downloader.manager.DownloadMapResultHandler;
import com.code.app.downloader.manager.DownloadObserver;
import com.code.app.downloader.model.DownloadData;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadSummary;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.downloader.model.SortOrder;
import com.code.data.datastore.MultiLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

import kotlin.collections.n_2;

import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.internal.s;
import kotlinx.coroutines.k0_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import logging.AppLogHolder;

import runtime.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DownloadCommandProcessor implements DownloadObserver {
    public final Context context;
    /**
     * Callbacks assigned from outside; detach() resets updateFlow, statusSink and progressSink to
     * null, while errorSink and summaryFlow keep their values.
     */
    public Function1 progressSink;
    public Function1 errorSink;
    public Function2 summaryFlow;
    public Function4 statusSink;
    public Function2 updateFlow;
    /**
     * attached becomes true once attach() has run and decides whether dispatch() queues a command;
     * released is set by detach() and makes dispatch() return at once.
     */
    public boolean attached;
    public boolean released;
    /**
     * Scope passed along with the DownloadSummaryDispatch built for ResetState.
     */
    public final kotlinx.coroutines.internal.f_2 scope;
    /**
     * Stored by attach(); every use checks it for null and raises the uninitialized-property error
     * instead of proceeding.
     */
    public DownloadManager2 downloadManager;
    /**
     * Holds commands dispatched before attach, which attach() drains in arrival order; it has no
     * capacity limit, so put() fails only when the thread is interrupted.
     */
    public final LinkedBlockingQueue pendingCommands;
    /**
     * One instance for the processor's lifetime, so the contains() check in attach() and the
     * remove() in detach() refer to the same object.
     */
    public final ManagerListener listener;
    /**
     * Guards the released flag and the draining loop in attach().
     */
    public final Object lock;

        public DownloadCommandProcessor( Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.pendingCommands = new LinkedBlockingQueue<ConfigLoadedEvent>();
            this.lock = new Object();
            CoroutineDispatcher defaultDispatcher = k0_2.a;
            this.scope = b0_2.b(s.a);
            this.listener = new ManagerListener(this);
            // Attaching last, after listener and pendingCommands exist, means construction already
            // obtains the manager; the queue is still empty, so the drain does nothing.
            this.attach();
        }
    

        /**
         * Marks the processor released and unhooks it from the manager; attached is not reset, so
         * a later attach() is a no-op and dispatch() keeps ignoring commands.
         */
        public final void detach() {
            // Taking the lock waits for any drain running in attach() to finish, so released never
            // changes partway through that loop.
            synchronized(this.lock) {
                this.released = true;
            }

            // If no manager was ever stored, this ends in the uninitialized-property error, with
            // released already set.
            DownloadManager2 manager = this.downloadManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                throw null;
            }

            ManagerListener listener = this.listener;
            DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Removes the same listener instance attach() added, so the manager's listener queue
            // no longer holds this processor's listener.
            managerImpl.listeners.remove(listener);
            this.updateFlow = null;
            this.statusSink = null;
            this.progressSink = null;
        }

        /**
         * Its body runs only while attached is false; after the first run it does nothing.
         */
        public final void attach() {
            if(!this.attached) {
                // The result is kept as downloadManager and cast to DownloadManagerImpl below, so
                // any other type fails with ClassCastException.
                DownloadManager2 manager = this.downloadManager = retrofit2.a_2.k(this.context);
                ManagerListener listener = this.listener;
                DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                Intrinsics.checkNotNullParameter(listener, "listener");
                // The listener is registered only when the manager reports itself initialized, but
                // attached becomes true either way.
                if (managerImpl.isInitialized()) {
                    ConcurrentLinkedQueue listeners = managerImpl.listeners;
                    // Register the listener only once.
                    if (!listeners.contains(listener)) {
                        listeners.add(listener);
                    }
                }
                // attached must be set before the drain so that each dispatch() below takes the
                // handling path; with it still false, dispatch() would put the command back and
                // call attach() again.
                this.attached = true;

                synchronized(this.lock) {
                    // If detach() has already run, queued commands stay in the queue and are not
                    // processed.
                    if (!this.released) {
                        // Commands run in the order they were queued, one dispatch() at a time,
                        // while the lock is held.
                        while(this.pendingCommands.size() != 0) {
                            ConfigLoadedEvent it = (ConfigLoadedEvent)this.pendingCommands.poll();
                            if (it != null) {
                                this.dispatch(it);
                            }
                        }
                    }

                }
            }
        }

        /**
         * Called directly and from attach()'s drain; in the drain it runs while the lock is held,
         * so the manager calls below happen under the lock too.
         */
        public final void dispatch( ConfigLoadedEvent command) {
            Intrinsics.checkNotNullParameter(command, "command");
            if (this.released) {
                return;
            }
            if (!this.attached) {
                // Queue the command until the download manager is attached.
                try {
                    // If the thread is interrupted here, the command is lost and only an error is
                    // logged, yet attach() is still attempted.
                    this.pendingCommands.put(command);
                } catch (InterruptedException e) {
                    MultiLogger.logError();
                }
                // attach() drains the queue, so the command just added runs there, after any
                // commands queued earlier.
                this.attach();
                return;
            }
            // Set by the branches that load, save, start, resume or retry; read once after the
            // try, so work is enqueued at most once per command.
            boolean scheduleWork = false;
            try {
                // Kotlin callees may throw this checked exception without declaring it.
                if (false) {
                    throw (DeadObjectException) null;
                }
                if (command instanceof AddUrl) {
                    String url = ((AddUrl) command).url;
                    String fileUid = ((AddUrl) command).fileUid;
                    DownloadManager2 manager = this.downloadManager;
                    // Every branch repeats this guard; the uninitialized-property error it raises
                    // is not a DeadObjectException, so it propagates out of dispatch().
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    // The handler is built with this processor and the url, and it receives the
                    // result of fetchFileInfo for that uid and url.
                    FileInfoErrorHandler handler = new FileInfoErrorHandler(this, url);
                    ((DownloadManagerImpl) manager).fetchFileInfo(fileUid, url, handler);
                } else if (command instanceof RenameFile) {
                    int taskId = ((RenameFile) command).taskId;
                    String fileName = ((RenameFile) command).fileName;
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    // move() receives the task id and the new file name, and its outcome goes to a
                    // DownloadChangeHandler bound to this processor.
                    DownloadChangeHandler handler = new DownloadChangeHandler(this);
                    ((DownloadManagerImpl) manager).move(taskId, fileName, handler);
                } else if (command instanceof ResetState) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    // The summary is computed on the calling thread before DownloadSummaryDispatch
                    // is built, so it carries the manager's state as of this dispatch.
                    DownloadSummary summary = DownloadManagerExtensions.getSummary(manager);
                    b0_2.u(this.scope, null, 0, new DownloadSummaryDispatch(this, summary, null), 3);
                } else if (command instanceof QueryPage) {
                    int page = ((QueryPage) command).page;
                    int pageSize = ((QueryPage) command).pageSize;
                    SortOrder sortOrder = ((QueryPage) command).sortOrder;
                    DownloadStatus filterByStatus = ((QueryPage) command).filterByStatus;
                    int count = ((QueryPage) command).count;
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    // The requested page number goes to the handler as well as to loadDownloads.
                    DownloadPageHandler handler = new DownloadPageHandler(this, page);
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
                    Intrinsics.checkNotNullParameter(filterByStatus, "filterByStatus");
                    managerImpl.loadDownloads(false, page, pageSize, sortOrder, filterByStatus, count, handler);
                    scheduleWork = true;
                } else if (command instanceof SaveDownload) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    DownloadData downloadData = ((SaveDownload) command).downloadData;
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    Intrinsics.checkNotNullParameter(downloadData, "downloadData");
                    // All fields are copied into a new update, except the folder.
                    DownloadUpdate update = new DownloadUpdate();
                    update.setDownloadUrl(downloadData.getDownloadUrl());
                    update.setDownloadTitle(downloadData.getTitle());
                    update.setDownloadThumb(downloadData.getThumb());
                    update.setDownloadOriginalUrl(downloadData.getDownloadOriginalUrl());
                    update.setMetadata(downloadData.getMetadata());
                    update.setDownloadGroupTitle(downloadData.getDataGroupTitle());
                    update.setCreatedAt(downloadData.getCreatedAt());
                    update.setDownloadMimeType(downloadData.getMimeType());
                    update.setDownloadFile(downloadData.getDownloadFile());
                    update.setHeaders(downloadData.getHeaders());
                    update.setDownloadUid(downloadData.getDataUid());
                    update.setRegionLength(downloadData.getRegionLength());
                    update.setVideo(downloadData.isVideo());
                    update.setBandwidth(downloadData.getBandwidth());
                    update.setRegionStart(downloadData.getRegionStart());
                    update.setRegionEnd(downloadData.getRegionEnd());
                    update.setMediaUrl(downloadData.getMediaUrl());
                    update.setDownloadGroupUid(downloadData.getDataGroupUid());
                    update.setImage(downloadData.isImage()); update.setRegionDownloadable(downloadData.isRegionDownloadable());
                    // TextUtils.isEmpty covers both null and "", so either is reported as ERROR
                    // with an "Invalid url" exception and nothing is fetched, yet scheduleWork
                    // still becomes true below.
                    if (TextUtils.isEmpty(downloadData.getDownloadUrl())) {
                        update.setError(new Exception("Invalid url"));
                        DownloadManagerImpl.notifyListeners(managerImpl, DownloadStatus.ERROR, update);
                    } else {
                        String filePath = downloadData.getDownloadFile();
                        // The path taken depends only on whether the value derived from the
                        // download file is empty; a null file path makes new File throw
                        // NullPointerException.
                        if (kotlin.collections.j_2.k0(new File(filePath)).length() == 0) {
                            // Look up the file info first, then continue in the callback.
                            Map headers = downloadData.getHeaders();
                            managerImpl.fetchUrl(update.getDownloadUrl(), headers, new DownloadMapResultHandler(managerImpl, update, downloadData));
                        } else {
                            // A null title or folder becomes an empty string, so DownloadFileTask
                            // always receives non-null text; the folder was never copied from
                            // downloadData above.
                            String fileName = update.getDownloadTitle();
                            String safeFileName = fileName == null ? "" : fileName;
                            String folder = update.getDownloadFolder();
                            String safeFolder = folder == null ? "" : folder;
                            CoroutineDispatcher ioDispatcher = k0_2.c;
                            // The task is handed to the manager's scope, not this processor's
                            // scope.
                            DownloadFileTask task = new DownloadFileTask(managerImpl, downloadData, safeFileName, update, safeFolder, null);
                            b0_2.u(managerImpl.scope, ioDispatcher, 0, task, 2);
                        }
                    }
                    // Set for both the error path and the download paths above.
                    scheduleWork = true;
                } else if (command instanceof RefreshAll) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    ((DownloadManagerImpl) manager).restoreConfig();
                } else if (command instanceof PauseTask) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    int taskId = ((PauseTask) command).taskId;
                    ((DownloadManagerImpl) manager).pause(taskId);
                } else if (command instanceof PauseAll) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    // With an uninitialized manager PauseAll does nothing; otherwise each entry of
                    // the downloads deque is paused by its id.
                    if (managerImpl.isInitialized()) {
                        for (DownloadUpdate update : managerImpl.downloads) {
                            managerImpl.pause(update.getId());
                        }
                    }
                } else if (command instanceof RemoveDownloads) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    List downloadIds = ((RemoveDownloads) command).items;
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    Intrinsics.checkNotNullParameter(downloadIds, "downloadIds");
                    if (managerImpl.isInitialized()) {
                        // RemoveDownloads pauses each listed id; ids arrive as Number and are
                        // narrowed with intValue(), so a long of 4294967297 becomes 1.
                        for (Number number : (List<Number>) downloadIds) {
                            managerImpl.pause(number.intValue());
                        }
                    }
                } else if (command instanceof StartTask) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    int taskId = ((StartTask) command).taskId;
                    ((DownloadManagerImpl) manager).resume(taskId);
                    scheduleWork = true;
                } else if (command instanceof ResumeAll) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    // Resumes every known download by id; the loop is skipped if the manager is
                    // not initialized, but the work request is still made.
                    if (managerImpl.isInitialized()) {
                        for (DownloadUpdate update : managerImpl.downloads) {
                            managerImpl.resume(update.getId());
                        }
                    }
                    scheduleWork = true;
                } else if (command instanceof SelectTasks) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    List downloadIds = ((SelectTasks) command).items;
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    Intrinsics.checkNotNullParameter(downloadIds, "downloadIds");
                    if (managerImpl.isInitialized()) {
                        // SelectTasks resumes each listed id, the same per-id call that StartTask
                        // makes for a single task.
                        for (Number number : (List<Number>) downloadIds) {
                            managerImpl.resume(number.intValue());
                        }
                    }
                    scheduleWork = true;
                } else if (command instanceof RetryTask) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    int taskId = ((RetryTask) command).taskId;
                    ((DownloadManagerImpl) manager).retry(taskId);
                    scheduleWork = true;
                } else if (command instanceof SetSelection) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    List downloadIds = ((SetSelection) command).items;
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    Intrinsics.checkNotNullParameter(downloadIds, "downloadIds");
                    if (managerImpl.isInitialized()) {
                        // SetSelection retries each listed id, as RetryTask does for a single
                        // task.
                        for (Number number : (List<Number>) downloadIds) {
                            managerImpl.retry(number.intValue());
                        }
                    }
                    scheduleWork = true;
                } else if (command instanceof DeleteTask) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    int taskId = ((DeleteTask) command).taskId;
                    ((DownloadManagerImpl) manager).delete(taskId);
                } else if (command instanceof DeleteAll) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    if (managerImpl.isInitialized()) {
                        LinkedBlockingDeque downloads = managerImpl.downloads;
                        // Ids are collected into a list first so that delete() gets them in one
                        // call; the deque's iterator is weakly consistent, so concurrent changes
                        // do not throw ConcurrentModificationException.
                        ArrayList ids = new ArrayList<>(kotlin.collections.k_2.Q(downloads));
                        for (DownloadUpdate update : (LinkedBlockingDeque<DownloadUpdate>) downloads) {
                            ids.add(Integer.valueOf(update.getId()));
                        }
                        managerImpl.delete(ids);
                    }
                } else if (command instanceof ReplaceDownloads) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    // ReplaceDownloads passes its list to the same bulk delete() that DeleteAll
                    // uses.
                    List downloadIds = ((ReplaceDownloads) command).downloads;
                    ((DownloadManagerImpl) manager).delete(downloadIds);
                } else if (command instanceof CancelTask) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    int taskId = ((CancelTask) command).taskId;
                    ((DownloadManagerImpl) manager).cancel(taskId);
                } else if (command instanceof CancelAll) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    DownloadManagerImpl managerImpl = (DownloadManagerImpl) manager;
                    if (managerImpl.isInitialized()) {
                        LinkedBlockingDeque downloads = managerImpl.downloads;
                        // CancelAll follows DeleteAll: it snapshots all ids, then makes one bulk
                        // cancel() call.
                        ArrayList ids = new ArrayList<>(kotlin.collections.k_2.Q(downloads));
                        for (DownloadUpdate update : (LinkedBlockingDeque<DownloadUpdate>) downloads) {
                            ids.add(Integer.valueOf(update.getId()));
                        }
                        managerImpl.cancel(ids);
                    }
                } else if (command instanceof RemoveTasks) {
                    DownloadManager2 manager = this.downloadManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadManager");
                        throw null;
                    }
                    // RemoveTasks cancels exactly the ids it carries, through the bulk cancel().
                    List downloadIds = ((RemoveTasks) command).items;
                    ((DownloadManagerImpl) manager).cancel(downloadIds);
                } else {
                    // Unknown command
                    MultiLogger multiLogger = AppLogHolder.logger;
                    // Any other command type is only logged at debug level; the command's text is
                    // built but not passed to the logger.
                    command.toString();
                    Object[] args = new Object[0];
                    MultiLogger.logDebug(args);
                }
            } catch (DeadObjectException e) {
                // The remote side has died; the command is dropped.
            }
            // If a DeadObjectException cut a branch short before it set scheduleWork, no work is
            // enqueued; otherwise the flag alone decides.
            if (scheduleWork) {
                DownloadHelper.enqueueDownloadWork(this.context);
            }
        }
    
}
