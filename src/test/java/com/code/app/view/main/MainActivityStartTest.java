package com.code.app.view.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.code.app.MainApplication;
import com.code.app.view.download.DownloadListFragment;
import com.videodownloader.imgurvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the application builds its component graph and the main screen comes up with the download list. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void theApplicationBuildsItsGraphAndTheMainScreenShowsTheDownloadList() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.diComp);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // The billing start reads the licence from the app's native library, which is not here: the
        // refused licence stops it (the code's own not-null check), after the screen is up.
        assertThrows(NullPointerException.class, controller::setup);
        MainActivity activity = controller.get();
        assertNotNull(activity.findViewById(R.id.drawerLayout));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag(
                activity.getString(R.string.fragment_tag_downloader)) instanceof DownloadListFragment);
    }
}
