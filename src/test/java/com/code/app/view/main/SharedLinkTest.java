package com.code.app.view.main;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A link shared to the app opens a download session for it on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SharedLinkTest {
    @Test
    public void aSharedLinkOpensTheDownloadDialog() {
        Intent shared = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://example.org/post/1");
        ActivityController<MainActivity> controller = MainScreen.start(shared);
        assertNotNull(controller.get().downloadSession);
    }
}
