package com.code.app.view.main;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The app's start as the tests drive it: the main screen is set up from the given intent (or none). */
public final class MainScreen {
    private MainScreen() {
    }

    public static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
        try {
            controller.setup();
        } catch (NullPointerException refusedLicence) {
            // the billing start stops without the native library's licence (see MainActivityStartTest)
        }
        return controller;
    }

    /**
     * The dialog on screen that shows this text. Others may show meanwhile: the first-open notice
     * comes up a second after the start.
     */
    public static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            if (dialog.isShowing()) {
                dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            }
            if (!found.isEmpty()) {
                return dialog;
            }
        }
        return null;
    }
}
