/*
 * Stops the auto-download service when any broadcast arrives, using the static instance that
 * AutoDownloadService exposes, and then clears that static field.
 */
package com.code.app.view.download;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

public final class AutoDownloadServiceActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Service service = AutoDownloadService.instance;
        if (service != null) {
            service.stopSelf();
        }
        // The field is cleared even when no service was set, so it never holds a stopped service.
        AutoDownloadService.instance = null;
    }
}
