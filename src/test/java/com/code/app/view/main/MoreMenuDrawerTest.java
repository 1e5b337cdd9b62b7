package com.code.app.view.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.code.app.view.download.DownloadListFragment;
import com.code.app.view.more.MoreTabFragment;
import com.videodownloader.imgurvideodownloader.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen starts the ads and the More menu; the download list's toolbar opens the drawer that lists it. */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuDrawerTest {
    @Test
    public void theToolbarOpensTheDrawerWithTheMoreMenuRowsLoadedAfterTheStart() {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        MainActivity activity = controller.get();
        MoreTabFragment more = (MoreTabFragment) activity.getSupportFragmentManager().findFragmentById(R.id.moreMenus);
        RecyclerView rows = more.requireView().findViewById(R.id.listView);
        // One second after the start the ads start and the rows load (the fragment's own refresh
        // waits two seconds).
        for (int step = 0; step < 15; step++) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (NullPointerException refusedLicence) {
                // the delayed billing start
            }
        }
        assertTrue(rows.getAdapter().getItemCount() > 0);

        DownloadListFragment list = (DownloadListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.fragment_tag_downloader));
        Toolbar toolbar = list.requireView().findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) { // the navigation button
                child.performClick();
            }
        }
        DrawerLayout drawer = activity.findViewById(R.id.drawerLayout);
        // The drawer slides open frame by frame, as drawing would step it.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
