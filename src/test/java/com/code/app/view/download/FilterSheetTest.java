/*
 * Starts the main screen, opens a toolbar menu action, finds the sheet that shows a given label
 * through MainScreen.shownDialogWith, and clicks that choice by its id. After each step the main
 * looper is idled, so queued UI work such as showing the sheet or applying the choice runs before
 * the next step reads anything. The first test checks the list view model's status filter; the
 * second checks the color filter on the sort icon.
 */
package com.code.app.view.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.code.app.downloader.model.DownloadStatus;
import com.code.app.view.main.MainActivity;
import com.code.app.view.main.MainScreen;
import com.videodownloader.imgurvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The download list's Filter sheet lists the statuses; choosing one filters the list by it. In the
 * Sort sheet, a choice other than newest first marks the sort icon.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterSheetTest {
    @Test
    public void choosingFailedOnlyFiltersTheListByError() {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        // Runs tasks queued during startup before the toolbar menu and the fragment are used.
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        DownloadListFragment list = (DownloadListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.fragment_tag_downloader));

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_filter, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the sheet that currently shows the fail-only title; its text comes from the same
        // string resource as the view id clicked below.
        Dialog sheet = MainScreen.shownDialogWith(activity.getString(R.string.title_fail_only));
        // each choice's view id is its title
        sheet.findViewById(R.string.title_fail_only).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The fail-only choice must set the view model's status filter to ERROR.
        assertEquals(DownloadStatus.ERROR, list.getViewModel().getFilterByStatus());
    }

    @Test
    public void sortingOldestFirstMarksTheSortIcon() {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);

        toolbar.getMenu().performIdentifierAction(R.id.action_sort, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The oldest-first choice is clicked by its view id, the same resource as its title.
        MainScreen.shownDialogWith(activity.getString(R.string.title_order_asc))
                .findViewById(R.string.title_order_asc).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected filter is yellow in SRC_ATOP mode, compared by value, so the sort icon must
        // be tinted with exactly that color and mode.
        assertEquals(new PorterDuffColorFilter(ContextCompat.getColor(activity, R.color.colorYellow), PorterDuff.Mode.SRC_ATOP),
                toolbar.getMenu().findItem(R.id.action_sort).getIcon().getColorFilter());
    }
}
