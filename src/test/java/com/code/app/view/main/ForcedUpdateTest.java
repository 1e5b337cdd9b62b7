package com.code.app.view.main;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.code.app.view.download.DownloadListFragment;
import com.code.data.utils.AppNameLoader;
import com.code.domain.app.model.AppConfig;
import com.videodownloader.imgurvideodownloader.R;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The main screen's config: a recreated screen still gets the config's answer, and a config that forces an
 * update keeps its dialog up (when the list arrives, on back and after its button).
 */
@RunWith(RobolectricTestRunner.class)
public class ForcedUpdateTest {
    private final AppConfig loaded = AppNameLoader.appConfig;

    @After
    public void restoreConfig() {
        AppNameLoader.appConfig = loaded;
    }

    @Test
    public void aRecreatedMainScreenStillGetsTheConfigsAnswer() throws Exception {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        AppConfig stale = new AppConfig();
        AppNameLoader.appConfig = stale;
        // turning the screen destroys the main screen (which stops its config request) and starts a new one
        try {
            controller.recreate();
        } catch (NullPointerException refusedLicence) {
            // the billing start stops without the native library's licence
        }
        long deadline = System.currentTimeMillis() + 10_000;
        while (AppNameLoader.appConfig == stale && System.currentTimeMillis() < deadline) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (NullPointerException refusedLicence) {
                // the delayed billing start
            }
            Thread.sleep(20);
        }
        assertNotSame(stale, AppNameLoader.appConfig);
    }

    @Test
    public void theForcedUpdateDialogStaysUp() throws Exception {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        MainActivity activity = controller.get();
        AppConfig config = new AppConfig();
        config.setForceUpdate(true);
        config.setForceUpdateVersion(24030801);
        AppNameLoader.appConfig = config;
        // The start hands the loaded config to this check.
        new ForceUpdateCheck(activity).invoke(config, null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());

        // The download list arrives (again).
        DownloadListFragment list = (DownloadListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(activity.getString(R.string.fragment_tag_downloader));
        AtomicInteger arrivals = new AtomicInteger();
        Observer<Object> counter = value -> arrivals.incrementAndGet();
        list.getViewModel().getReset().observeForever(counter);
        int before = arrivals.get();
        list.getViewModel().reload();
        long deadline = System.currentTimeMillis() + 10_000;
        while (arrivals.get() == before && System.currentTimeMillis() < deadline) {
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            } catch (NullPointerException refusedLicence) {
                // the delayed billing start
            }
            Thread.sleep(20);
        }
        assertTrue(arrivals.get() > before);
        assertTrue(update.isShowing());

        update.onBackPressed();
        ((AlertDialog) update).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(update.isShowing());
    }
}
