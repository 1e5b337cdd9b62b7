/*
 * Turns notification button broadcasts into download commands. For a non-null action it builds a
 * DownloadCommandProcessor on the application context, enqueues download work, dispatches the
 * command matching the action and then detaches the processor. An unrecognised action still
 * enqueues the work and detaches without dispatching.
 */
package com.code.app.downloader.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.download.action.ClearAll;
import app.download.action.PauseAll;
import app.download.action.ResumeAll;
import app.download.action.RetryTask;
import app.download.helpers.DownloadHelper;
import com.code.app.downloader.DownloadCommandProcessor;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadNotificationControlReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String action = intent.getAction();
        // A broadcast with no action is ignored entirely; no work is enqueued and no processor is
        // created.
        if (action != null) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            DownloadCommandProcessor downloadCommandProcessor = new DownloadCommandProcessor(applicationContext);
            // Runs before the switch, so work is enqueued for every non-null action, including
            // ones that match no case.
            DownloadHelper.enqueueDownloadWork(downloadCommandProcessor.context);
            switch (action) {
                case "download_action_stop_all":
                    downloadCommandProcessor.dispatch(new ClearAll());
                    break;
                case "download_action_pause_all":
                    downloadCommandProcessor.dispatch(new PauseAll());
                    break;
                case "download_action_resume_all":
                    downloadCommandProcessor.dispatch(new ResumeAll());
                    break;
                case "download_action_retry":
                    // A missing extra gives id 0, which is still dispatched as a RetryTask.
                    int intExtra = intent.getIntExtra("download_id", 0);
                    downloadCommandProcessor.dispatch(new RetryTask(intExtra));
                    break;
            }
            // Reached after every branch, including no match, so the processor is always detached
            // once created.
            downloadCommandProcessor.detach();
        }
    }
}
