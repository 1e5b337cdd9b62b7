/*
 * Checks that the sign-in dialog's positive button opens the sign-in fragment on the given URL,
 * and that back removes that fragment again.
 */
package com.code.app.view.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** "Sign in to download" opens the sign-in page over the main screen, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    @Test
    public void signInLoadsItsPageAndBackClosesIt() {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        MainActivity activity = controller.get();
        String url = "https://imgur.com/gallery/abc";
        // A null link still creates the download session read on the next line.
        activity.startDownload(null);
        DownloadInputFragment session = activity.downloadSession;
        session.showSignInDialog(activity, url);
        ((AlertDialog) session.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the fragment transaction from the click commit before the fragment is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();

        WebSignInFragment signIn = (WebSignInFragment) activity.getSupportFragmentManager().findFragmentByTag("WebSignInFragment");
        assertEquals(url, shadowOf(signIn.getBinding().webView).getLastLoadedUrl());

        activity.onBackPressed();
        // Lets back's pop run before the tag is checked for absence.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("WebSignInFragment"));
    }
}
