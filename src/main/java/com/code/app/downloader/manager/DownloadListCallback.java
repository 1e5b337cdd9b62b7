/*
 * Receives a loaded download list as a ResultCallback and passes it to a FilterSortPageTask
 * launched in the owning manager's coroutine scope. The sort order, direction, page, status
 * filter, limit, HLS list and result callback are captured when the callback is built and
 * forwarded unchanged with the received list. Results reach the caller through the Function2
 * handed to the task, not through accept itself.
 */
package com.code.app.downloader.manager;

import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.SortOrder;

import java.util.List;

import engine.ResultCallback;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadListCallback implements ResultCallback {
    public final DownloadManagerImpl owner;
    public final boolean reverse;
    public final SortOrder sort;
    public final int pageIndex;
    public final int pageSize;
    public final Function2 callback;
    public final List hlsDownloads;
    public final DownloadStatus filterByStatus;
    public final int limit;

    /**
     * The listener and list are stored by reference; the caller's later changes to that list are
     * seen by the task.
     */
    public DownloadListCallback(DownloadManagerImpl downloadManagerImpl, boolean reverse, SortOrder sortOrder, int pageIndex, int pageSize, Function2 downloadUpdateListener, List list, DownloadStatus downloadStatus, int limit) {
        this.owner = downloadManagerImpl;
        this.reverse = reverse;
        this.sort = sortOrder;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.callback = downloadUpdateListener;
        this.hlsDownloads = list;
        this.filterByStatus = downloadStatus;
        this.limit = limit;
    }

    @Override
    public final void accept(Object obj) {
        boolean reverse = this.reverse;
        int pageIndex = this.pageIndex;
        int pageSize = this.pageSize;
        Function2 downloadUpdateListener = this.callback;
        int limit = this.limit;
        // A result that is not a List fails here with a ClassCastException before any task starts.
        List list = (List) obj;
        DownloadManagerImpl downloadManagerImpl = this.owner;
        // These checks throw on a null owner, sort, HLS list, status filter or received list, so a
        // null input fails here rather than inside the launched task.
        Intrinsics.checkNotNullParameter(downloadManagerImpl, "this$0");
        SortOrder sortOrder = this.sort;
        Intrinsics.checkNotNullParameter(sortOrder, "$sort");
        List hlsDownloads = this.hlsDownloads;
        Intrinsics.checkNotNullParameter(hlsDownloads, "$hlsDownloads");
        DownloadStatus downloadStatus = this.filterByStatus;
        Intrinsics.checkNotNullParameter(downloadStatus, "$filterByStatus");
        Intrinsics.checkNotNullParameter(list, "it");
        CoroutineDispatcher scheduler = kotlinx.coroutines.k0_2.a;
        CoroutineDispatcher dispatcher = kotlinx.coroutines.internal.s.a;
        // The task is launched in the owner's scope, so it is bound to that scope's lifetime and
        // is not launched once the scope is cancelled.
        kotlinx.coroutines.b0_2.u(downloadManagerImpl.scope, dispatcher, 0, new FilterSortPageTask(reverse, downloadManagerImpl, sortOrder, pageIndex, pageSize, downloadUpdateListener, list, hlsDownloads, downloadStatus, limit, null), 2);
    }
}
