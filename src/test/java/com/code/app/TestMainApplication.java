package com.code.app;

import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * Robolectric's stand-in for the platform start of MainApplication (Robolectric picks a
 * Test-prefixed application class up by name). On a device, WorkManager's own manifest provider
 * initializes WorkManager before the application's onCreate; Robolectric runs no manifest
 * providers, so this does that one step and then runs the app's onCreate unchanged.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        // WorkManager is a process-wide singleton: tests in one JVM share the first one.
        try {
            WorkManager.getInstance(this);
        } catch (IllegalStateException notStartedYet) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
        super.onCreate();
    }
}
