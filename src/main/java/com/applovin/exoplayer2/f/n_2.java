package com.applovin.exoplayer2.f;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

/** Platform permission and alarm helpers under the short names the SAF and player files use. */
public final class n_2 {

    private n_2() {
    }

    /** Whether the app holds the shared storage write permission (a PackageManager result). */
    public static int a(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A wake-up alarm at the given wall-clock time that also fires while the device idles. */
    @RequiresApi(Build.VERSION_CODES.M)
    public static void q(AlarmManager alarmManager, long triggerAtMillis, PendingIntent operation) {
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, operation);
    }
}
