/*
 * Drives the clipboard service under Robolectric. The first test starts the main screen, builds
 * the service from the intent that screen started, sets the clipboard and checks which activity is
 * started next. The second builds the service alone, sends the broadcast to
 * AutoDownloadServiceActionReceiver, and checks that the service stopped itself and that no alarm
 * is left after destroy.
 */
package com.code.app.view.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.code.app.view.main.MainActivity;
import com.code.app.view.main.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen starts the clipboard service; a link copied then brings the main screen forward,
 * and the stop broadcast stops the service for good.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardServiceTest {
    @Test
    public void theClipboardServiceStartsWithTheMainScreenAndACopiedLinkReopensIt() {
        ActivityController<MainActivity> controller = MainScreen.start(null);
        // Takes the oldest service intent Robolectric recorded since the screen started; it must
        // name AutoDownloadService.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AutoDownloadService.class.getName(), start.getComponent().getClassName());
        // The system creates the service that the main screen started.
        ServiceController<AutoDownloadService> service =
                Robolectric.buildService(AutoDownloadService.class, start).create().startCommand(0, 1);

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is a plain-text link; the next recorded activity start must be MainActivity,
        // which shows the running service reacted to the change.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://imgur.com/gallery/abc"));
        Intent forward = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), forward.getComponent().getClassName());
        service.destroy();
    }

    @Test
    public void theStopBroadcastStopsTheServiceWithoutARestart() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<AutoDownloadService> service =
                Robolectric.buildService(AutoDownloadService.class).create().startCommand(0, 1);
        // An explicit intent aimed at the receiver class; idling the main looper then delivers it
        // and runs whatever it sets off.
        app.sendBroadcast(new Intent(app, AutoDownloadServiceActionReceiver.class));
        ShadowLooper.idleMainLooper();
        // isStoppedBySelf is true only if the service itself called stopSelf, not if the test
        // stopped it.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // The system then destroys the stopped service.
        service.destroy();
        // No alarm may remain once the service is destroyed, so the stop leaves no restart
        // scheduled.
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }
}
