/*
 * Runs the download list's load step, FilterSortPageCoroutine.filterSortPage, inside runBlocking
 * on hand-built DownloadUpdate lists, and collects each page its callback receives into a local
 * list that the test then checks. The notification test reads the posted summary back from
 * Robolectric's shadow NotificationManager. The paging test feeds pages straight into
 * SummaryUpdateAction and waits for the view model to take them. Every download comes from the
 * download helper at the bottom, so each file path is /downloads/ plus the name given.
 */
package com.code.app.downloader.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.code.app.downloader.model.DownloadConfig;
import com.code.app.downloader.model.DownloadSummary;
import com.code.app.downloader.model.DownloadStatus;
import com.code.app.downloader.model.DownloadUpdate;
import com.code.app.downloader.model.SortOrder;
import com.code.app.view.download.DownloadListViewModel;
import com.code.app.view.download.SaveFromDialogTest;
import com.code.app.view.download.SummaryUpdateAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The download list's file-type filter, title order and paging end, and the summary notification's
 * counts.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadListRulesTest {
    /**
     * The Robolectric application, used for the manager lookup and the notification test; JUnit
     * builds a new test object per method, so each test reads it afresh.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theOtherFilesFilterKeepsWhatIsNeitherImageNorVideoNorAudio() throws Exception {
        // Only the image and video flags are set by hand; the archive has neither, so it should be
        // the one item the filter keeps, and the assertion below finds it by its file path.
        DownloadUpdate image = download("a.jpg", DownloadStatus.COMPLETED);
        image.setImage(true);
        DownloadUpdate video = download("b.mp4", DownloadStatus.COMPLETED);
        video.setVideo(true);
        DownloadUpdate archive = download("c.zip", DownloadStatus.COMPLETED);
        // The page callback appends here and returns Unit because it is a Kotlin function type
        // called from Java.
        List<DownloadUpdate> shown = new ArrayList<>();
        DownloadManagerImpl manager = (DownloadManagerImpl) retrofit2.a_2.k(context);
        // The list's load: Fetch's downloads (none here) and the HLS ones, filtered by type 4
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FilterSortPageCoroutine.INSTANCE.filterSortPage(false, manager, SortOrder.CREATED_DESC, 0, 20,
                        (page, summary) -> { shown.addAll(page); return kotlin.Unit.INSTANCE; }, Collections.emptyList(),
                        Arrays.asList(image, video, archive), DownloadStatus.UNKNOWN, 4, continuation));
        assertEquals(1, shown.size());
        assertEquals("/downloads/c.zip", shown.get(0).getDownloadFile());
    }

    @Test
    public void titlesSortWithoutRegardToCase() throws Exception {
        // Banana starts with an upper-case B, which a plain String comparison puts before a
        // lower-case a (66 against 97), so apple coming first shows that TITLE_ASC ignores case.
        DownloadUpdate banana = download("Banana.mp4", DownloadStatus.COMPLETED);
        banana.setDownloadTitle("Banana.mp4");
        DownloadUpdate apple = download("apple.mp4", DownloadStatus.COMPLETED);
        apple.setDownloadTitle("apple.mp4");
        List<DownloadUpdate> shown = new ArrayList<>();
        DownloadManagerImpl manager = (DownloadManagerImpl) retrofit2.a_2.k(context);
        // The same load as in the first test, but with TITLE_ASC and a type argument of -1 in
        // place of 4.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                FilterSortPageCoroutine.INSTANCE.filterSortPage(false, manager, SortOrder.TITLE_ASC, 0, 20,
                        (page, summary) -> { shown.addAll(page); return kotlin.Unit.INSTANCE; }, Collections.emptyList(),
                        Arrays.asList(banana, apple), DownloadStatus.UNKNOWN, -1, continuation));
        assertEquals("apple.mp4", shown.get(0).getDownloadTitle());
    }

    @Test
    public void theSummaryNotificationNamesEachCountByItsLabel() {
        // One download in each of DOWNLOADING, COMPLETED, ERROR and STARTED; the expected text
        // gives total 4 with completed, downloading and failed at 1 and paused at 0, so the
        // STARTED item adds to the total but to none of the labelled counts.
        DownloadNotifications.updateSummaryNotification(context, new DownloadConfig(), Arrays.asList(
                download("a.mp4", DownloadStatus.DOWNLOADING), download("b.mp4", DownloadStatus.COMPLETED),
                download("c.mp4", DownloadStatus.ERROR), download("d.mp4", DownloadStatus.STARTED)));
        // The notification is looked up by this id in the shadow NotificationManager, so the test
        // depends on updateSummaryNotification posting under the same id.
        Notification summary = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(3495);
        // The trailing comma and space belong to the expected string, so the separator after the
        // last count is asserted too.
        assertEquals("Total: 4, completed: 1, downloading: 1, paused: 0, failed: 1, ",
                summary.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void theLastPageEndsPaging() throws Exception {
        // The calls below pass a page, then 0 or 1, then 21, which is also the total given to
        // DownloadSummary.
        DownloadListViewModel viewModel = new DownloadListViewModel();
        SummaryUpdateAction pageLoaded = new SummaryUpdateAction(viewModel);
        List<DownloadUpdate> firstPage = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            firstPage.add(download(i + ".mp4", DownloadStatus.COMPLETED));
        }
        // 20 of 21 items arrive with 0 and a summary, so items remain and loadMoreEnd should still
        // be unset (null).
        pageLoaded.invoke(firstPage, 0, 21, new DownloadSummary(21, 0, 0, 0, 0, 0, 0));
        // The view model takes the page asynchronously, so the test polls its original list, then
        // runs the main looper's queued tasks so that anything posted to loadMoreEnd is applied
        // before it is read.
        SaveFromDialogTest.await(() -> viewModel.getOriginalList().size() >= 20 ? true : null);
        ShadowLooper.idleMainLooper();
        assertEquals(null, viewModel.getLoadMoreEnd().getValue());

        // The 21st item arrives with 1, bringing the list to 20 + 1 = 21, the total, which should
        // set loadMoreEnd to TRUE; no summary is passed on this later page.
        pageLoaded.invoke(Arrays.asList(download("20.mp4", DownloadStatus.COMPLETED)), 1, 21, null);
        SaveFromDialogTest.await(() -> viewModel.getOriginalList().size() >= 21 ? true : null);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, viewModel.getLoadMoreEnd().getValue());
    }

    /**
     * Builds a bare update whose URL and file path both end in the given name; callers set flags
     * and titles afterwards where a test needs them.
     */
    private static DownloadUpdate download(String file, DownloadStatus status) {
        DownloadUpdate update = new DownloadUpdate();
        update.setDownloadUrl("http://127.0.0.1/" + file);
        update.setDownloadFile("/downloads/" + file);
        update.setStatus(status);
        return update;
    }
}
