/*
 * Checks that back on the main screen shows a dialog with the Exit text, and that clicking the
 * first view showing that text finishes the activity.
 */
package com.code.app.view.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.videodownloader.imgurvideodownloader.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Back on the main screen opens the exit bottom sheet; its Exit row closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitSheetTest {
    @Test
    public void backShowsTheExitSheetWhoseButtonFinishesTheApp() {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // Found by text, not as the latest dialog, since another dialog may be showing at the same
        // time.
        Dialog sheet = MainScreen.shownDialogWith(activity.getString(R.string.btnExitApp));
        ArrayList<View> exit = new ArrayList<>();
        sheet.getWindow().getDecorView().findViewsWithText(exit, activity.getString(R.string.btnExitApp), View.FIND_VIEWS_WITH_TEXT);
        // get(0) throws when no view shows the text, which fails the test.
        exit.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
