/*
 * Backs the download list screen by asking the downloader for pages of downloads with the current
 * sort order and filters; results come back through the callbacks wired in setup. Paging uses
 * PAGE_SIZE and compares originalList against totalDownload. Reload requests are debounced on a
 * main-thread handler and end in a fresh page-0 query. filterDownloads turns the chosen field and
 * direction into a SortOrder before reloading. It also rescans files into the media store and sets
 * wallpapers through the media interactor, and onCleared drops pending reloads and releases both.
 */
package com.code.app.view.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.code.app.downloader.DownloadCommandProcessor;
import com.code.app.downloader.manager.DownloadObserver;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadSummary;
import com.code.app.downloader.model.SortOrder;
import com.code.app.view.download.interactor.DownloadInteractor;
import com.code.app.view.download.interactor.ImageFileSource;
import com.code.data.datastore.MultiLogger;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.download.helpers.DownloadHelper;
import inject.Provider;
import intrinsics.Intrinsics;
import app.downloadlist.BaseListViewModel;
import logging.AppLogHolder;
import app.download.action.QueryPage;
import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DownloadListViewModel extends BaseListViewModel {

    /**
     * Items per page; fetch derives the next page number from it.
     */
    public static final int PAGE_SIZE = 20;
    public static final Companion Companion = new Companion();

    /** The Kotlin companion of the view model; it holds no members. */
    public static final class Companion {
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by reload with a delay and removed by both reload and onCleared, so at most one run
     * is pending at a time.
     */
    private final Runnable reloadDownloadsRunnable = new com.applovin.mediation.nativeAds.adPlacer.a_2(this, 12);

    public Provider context;

    public DownloadObserver downloader;

    private List<DownloadItem> originalList = new ArrayList();
    /**
     * Starts at 1 so that the first fetch on an empty list still sends a query for page 0.
     */
    int totalDownload = 1;
    DownloadSummary summary = new DownloadSummary(0, 0, 0, 0, 0, 0L, 0L);

    public Provider mediaInteractor;

    public SharedPreferences preferences;

    /**
     * CREATED_DESC is what filterDownloads yields for the initial MODIFIED and DESC, so the first
     * query matches the default sort choice.
     */
    private SortOrder sortOrder = SortOrder.CREATED_DESC;
    private DownloadStatus filterByStatus = DownloadStatus.UNKNOWN;
    private int filterByFileType = -1;
    private SortField sortBy = SortField.MODIFIED;
    private SortDirection orderBy = SortDirection.DESC;

    /**
     * Runs the reload body directly, without the 300 ms wait that reload applies.
     */
    public static void triggerReload(DownloadListViewModel this$0) {
        reloadDownloadsRunnable$lambda$0(this$0);
    }

    private static final void reloadDownloadsRunnable$lambda$0(DownloadListViewModel this$0) {
        Intrinsics.n(this$0, "this$0");
        this$0.requestReloadDownloads();
    }

    /**
     * Raises the loading flag, then always queries page 0 with the current sort and filters;
     * reloadDownloadsRunnable$lambda$0 reaches this method.
     */
    private final void requestReloadDownloads() {
        getLoading().setValue(true);
        // The downloader is cast to DownloadCommandProcessor here and elsewhere without a check,
        // so the injected observer must be one.
        DownloadObserver downloader = getDownloader();
        QueryPage queryPage = new QueryPage(0, this.sortOrder, this.filterByStatus, this.filterByFileType);
        ((DownloadCommandProcessor) downloader).dispatch(queryPage);
    }

    private static final void resyncToGallery$lambda$1(DownloadListViewModel this$0, Function0 $callback, String path, Uri uri) {
        Intrinsics.n(this$0, "this$0");
        Intrinsics.n($callback, "$callback");
        MultiLogger multiLogger = AppLogHolder.logger;
        Objects.toString(uri);
        Object[] args = new Object[0];
        multiLogger.getClass();
        MultiLogger.logVerbose(args);
        // The callback is wrapped in InvokeCallbackCoroutine and handed over with the view model's
        // scope rather than invoked here directly.
        kotlinx.coroutines.b0_2.u(AppUtils.getViewModelScope(this$0), null, 0, new InvokeCallbackCoroutine($callback), 3);
    }

    @Override
    public void fetch() {
        // With PAGE_SIZE 20, 40 loaded items out of 55 requests page 2, and a partial 45 also maps
        // to page 2 by integer division. Once the list holds totalDownload items or more,
        // load-more is marked completed and ended instead.
        if (this.originalList.size() < this.totalDownload) {
            DownloadObserver downloader = getDownloader();
            QueryPage queryPage = new QueryPage(this.originalList.size() / PAGE_SIZE, this.sortOrder, this.filterByStatus, this.filterByFileType);
            ((DownloadCommandProcessor) downloader).dispatch(queryPage);
            return;
        }
        getLoadMoreCompleted().postValue(true);
        getLoadMoreEnd().postValue(true);
    }

    /**
     * Maps sortBy and orderBy onto one SortOrder. NAME, SIZE and MODIFIED keep the chosen
     * direction; anything else ends up as CREATED_DESC.
     */
    public final void filterDownloads() {
        SortOrder sortOrder;
        SortField sortField = this.sortBy;
        SortField sortField2 = SortField.NAME;
        if (sortField == sortField2 && this.orderBy == SortDirection.ASC) {
            sortOrder = SortOrder.TITLE_ASC;
        } else if (sortField == sortField2 && this.orderBy == SortDirection.DESC) {
            sortOrder = SortOrder.TITLE_DESC;
        } else {
            SortField sortField3 = SortField.SIZE;
            sortOrder = sortField == sortField3 && this.orderBy == SortDirection.ASC ? SortOrder.SIZE_ASC : sortField == sortField3 && this.orderBy == SortDirection.DESC ? SortOrder.SIZE_DESC : (sortField == SortField.MODIFIED && this.orderBy == SortDirection.ASC) ? SortOrder.CREATED_ASC : SortOrder.CREATED_DESC;
        }
        // For example, NAME with ASC gives TITLE_ASC and MODIFIED with ASC gives CREATED_ASC; the
        // query only changes after reload's 300 ms delay.
        this.sortOrder = sortOrder;
        reload();
    }

    public final Provider getContext() {
        // This and the other injected fields have no default; reading one before its setter has
        // run reaches throw null instead of returning.
        Provider provider = this.context;
        if (provider != null) {
            return provider;
        }
        Intrinsics.Z("context");
        throw null;
    }

    public final DownloadObserver getDownloader() {
        DownloadObserver downloadObserver = this.downloader;
        if (downloadObserver != null) {
            return downloadObserver;
        }
        Intrinsics.Z("downloader");
        throw null;
    }

    public final int getFilterByFileType() {
        return this.filterByFileType;
    }

    public final DownloadStatus getFilterByStatus() {
        return this.filterByStatus;
    }

    public final Provider getMediaInteractor() {
        Provider provider = this.mediaInteractor;
        if (provider != null) {
            return provider;
        }
        Intrinsics.Z("mediaInteractor");
        throw null;
    }

    public final SortDirection getOrderBy() {
        return this.orderBy;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers affect the page number
     * that fetch computes.
     */
    public final List<DownloadItem> getOriginalList() {
        return this.originalList;
    }

    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        Intrinsics.Z("preferences");
        throw null;
    }

    public final SortField getSortBy() {
        return this.sortBy;
    }

    public final DownloadSummary getSummary() {
        return this.summary;
    }

    public final int getTotalDownload() {
        return this.totalDownload;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Dropping the pending runnable keeps a queued reload from dispatching after the view
        // model is cleared; the downloader and media interactor must still be set at this point.
        this.handler.removeCallbacks(this.reloadDownloadsRunnable);
        ((DownloadCommandProcessor) getDownloader()).detach();
        ((DownloadInteractor) getMediaInteractor().get()).cancel();
    }

    @Override
    public void reload() {
        this.handler.removeCallbacks(this.reloadDownloadsRunnable);
        // Each call restarts the 300 ms wait, so a burst of calls produces one query, 300 ms after
        // the last call.
        this.handler.postDelayed(this.reloadDownloadsRunnable, 300L);
    }

    public final void resyncToGallery(final String filePath, final Function0 callback) {
        Intrinsics.n(filePath, "filePath");
        Intrinsics.n(callback, "callback");
        final DownloadListViewModel downloadListViewModel = this;
        Context context = (Context) getContext().get();
        String[] paths = {filePath};
        // The file is scanned into the media store, and the callback runs only when the scan
        // completes, through resyncToGallery$lambda$1.
        MediaScannerConnection.scanFile(context, paths, null, (path, uri) -> resyncToGallery$lambda$1(downloadListViewModel, callback, path, uri));
    }

    public final void setContext(Provider provider) {
        Intrinsics.n(provider, "<set-?>");
        this.context = provider;
    }

    public final void setDownloader(DownloadObserver downloadObserver) {
        Intrinsics.n(downloadObserver, "<set-?>");
        this.downloader = downloadObserver;
    }

    public final void setFilterByFileType(int filterByFileType) {
        this.filterByFileType = filterByFileType;
    }

    public final void setFilterByStatus(DownloadStatus downloadStatus) {
        Intrinsics.n(downloadStatus, "<set-?>");
        this.filterByStatus = downloadStatus;
    }

    public final void setMediaInteractor(Provider provider) {
        Intrinsics.n(provider, "<set-?>");
        this.mediaInteractor = provider;
    }

    public final void setOrderBy(SortDirection sortDirection) {
        Intrinsics.n(sortDirection, "<set-?>");
        this.orderBy = sortDirection;
    }

    public final void setOriginalList(List<DownloadItem> list) {
        Intrinsics.n(list, "<set-?>");
        this.originalList = list;
    }

    public final void setPreferences(SharedPreferences sharedPreferences) {
        Intrinsics.n(sharedPreferences, "<set-?>");
        this.preferences = sharedPreferences;
    }

    public final void setSortBy(SortField sortField) {
        Intrinsics.n(sortField, "<set-?>");
        this.sortBy = sortField;
    }

    public final void setWallpaper(Uri file) {
        // Runs ImageFileSource for the URI on the media interactor, and WallpaperResultHandler
        // receives the result along with this view model.
        Intrinsics.n(file, "file");
        ((DownloadInteractor) getMediaInteractor().get()).execute(new ImageFileSource(file), new WallpaperResultHandler(this));
    }

    /**
     * Must run after setDownloader. Wires downloadUpdate into updateFlow, downloadRenamed into
     * summaryFlow, summaryUpdate (wrapped in SummaryUpdateHandler) into errorSink and a
     * SummaryUpdateAction into statusSink. It then enqueues download work with the processor's
     * context.
     */
    public final void setup(Function2 downloadUpdate, Function1 summaryUpdate, Function2 downloadRenamed) {
        Intrinsics.n(downloadUpdate, "downloadUpdate");
        Intrinsics.n(summaryUpdate, "summaryUpdate");
        Intrinsics.n(downloadRenamed, "downloadRenamed");
        DownloadCommandProcessor downloadCommandProcessor = (DownloadCommandProcessor) getDownloader();
        downloadCommandProcessor.updateFlow = downloadUpdate;
        DownloadCommandProcessor downloadCommandProcessor2 = (DownloadCommandProcessor) getDownloader();
        downloadCommandProcessor2.summaryFlow = downloadRenamed;
        DownloadObserver downloader = getDownloader();
        SummaryUpdateHandler summaryUpdateHandler = new SummaryUpdateHandler(this, summaryUpdate);
        DownloadCommandProcessor downloadCommandProcessor3 = (DownloadCommandProcessor) downloader;
        downloadCommandProcessor3.errorSink = summaryUpdateHandler;
        DownloadObserver downloader2 = getDownloader();
        SummaryUpdateAction summaryUpdateAction = new SummaryUpdateAction(this);
        DownloadCommandProcessor downloadCommandProcessor4 = (DownloadCommandProcessor) downloader2;
        downloadCommandProcessor4.statusSink = summaryUpdateAction;
        DownloadHelper.enqueueDownloadWork(((DownloadCommandProcessor) getDownloader()).context);
    }
}
