/*
 * Reacts to broadcasts that carry an action. It logs the action at verbose level and hands the
 * intent to the process-wide ScreenStateManager. That manager is created on first use from the
 * application context.
 */
package com.code.app.mediaplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import broadcast.ScreenStateManager;

import com.code.data.datastore.MultiLogger;

import logging.AppLogHolder;

public final class AudioPlayerScreenReceiver extends BroadcastReceiver {


    public AudioPlayerScreenReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Null intents and intents without an action are ignored.
        if (intent != null) {
            String str = intent.getAction();
            if (str != null) {
                MultiLogger logger = AppLogHolder.logger;
                // the message text is built but not handed to the logger
                "AudioPlayerService screen state ".concat(str);
                Object[] args = new Object[0];
                logger.getClass();
                MultiLogger.logVerbose(args);
                ScreenStateManager manager;
                // Holding the shared lock means only one manager is ever created, even if
                // broadcasts race. handle runs after the lock is released.
                synchronized (ScreenStateManager.lock) {
                    if (ScreenStateManager.instance == null) {
                        ScreenStateManager.instance = new ScreenStateManager(context.getApplicationContext());
                    }
                    manager = ScreenStateManager.instance;
                }
                manager.handle(intent);
            }
        }
    }
}
