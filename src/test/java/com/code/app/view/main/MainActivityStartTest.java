package com.code.app.view.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.code.app.MainApplication;
import com.videodownloader.imgurvideodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start: the application builds its component graph and the main screen comes up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityStartTest {
    @Test
    public void theApplicationBuildsItsGraphAndTheMainScreenShowsTheDownloadList() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.diComp);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.downloadList));
        assertNotNull(activity.findViewById(R.id.drawerLayout));
    }
}
