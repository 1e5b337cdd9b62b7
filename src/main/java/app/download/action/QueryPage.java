/*
 * Immutable ConfigLoadedEvent describing one page of downloads to query, with a sort order, a
 * status filter and a count.
 */
package app.download.action;

import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.SortOrder;

import kotlin.jvm.internal.Intrinsics;

public final class QueryPage implements ConfigLoadedEvent {
    public final int page;
    public final int pageSize;
    public final SortOrder sortOrder;
    public final DownloadStatus filterByStatus;
    public final int count;

    public QueryPage(int page, SortOrder sortOrder, DownloadStatus filterByStatus, int count) {
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        Intrinsics.checkNotNullParameter(filterByStatus, "filterByStatus");
        this.page = page;
        // Page size is fixed at 20 for every instance, and page and count are stored without range
        // checks, so negative values pass through.
        this.pageSize = 20;
        this.sortOrder = sortOrder;
        this.filterByStatus = filterByStatus;
        this.count = count;
    }
}
