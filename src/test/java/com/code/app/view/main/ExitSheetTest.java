package com.code.app.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.videodownloader.imgurvideodownloader.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Back on the main screen opens the exit bottom sheet; its Exit row closes the app. */
@RunWith(RobolectricTestRunner.class)
public class ExitSheetTest {
    @Test
    public void backShowsTheExitSheetWhoseButtonFinishesTheApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.setup();
        } catch (NullPointerException refusedLicence) {
            // the billing start stops without the native library's licence (see MainActivityStartTest)
        }
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        // other dialogs (the list's loading step) may come and go meanwhile: find the sheet by its row
        ArrayList<View> exit = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText(exit, activity.getString(R.string.btnExitApp), View.FIND_VIEWS_WITH_TEXT);
            }
        }
        assertEquals(1, exit.size());
        exit.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
